/*
 * Builds ProgramsDrawerViewModel objects from four providers, one for each constructor argument.
 * The get method resolves every provider and passes the values to newInstance, which calls the
 * constructor. The static create method builds the factory itself.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.time.EpgEdgeInfo;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.repository.EpgRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramsDrawerViewModel_Factory implements Factory<ProgramsDrawerViewModel> {
  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<EpgEdgeInfo> epgEdgeInfoProvider;

  public ProgramsDrawerViewModel_Factory(Provider<EpgRepository> epgRepositoryProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider) {
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.epgEdgeInfoProvider = epgEdgeInfoProvider;
  }

  /**
   * Every call resolves all four providers again and constructs a new view model, so nothing is
   * cached here. The dependencies it receives may still be shared if their providers return the
   * same object each time.
   */
  @Override
  public ProgramsDrawerViewModel get() {
    return newInstance(epgRepositoryProvider.get(), mediaControllerProvider.get(), playableFactoryProvider.get(), epgEdgeInfoProvider.get());
  }

  public static ProgramsDrawerViewModel_Factory create(
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider) {
    return new ProgramsDrawerViewModel_Factory(epgRepositoryProvider, mediaControllerProvider, playableFactoryProvider, epgEdgeInfoProvider);
  }

  /**
   * Builds the view model from ready values, with no providers involved. The argument order
   * follows the constructor.
   */
  public static ProgramsDrawerViewModel newInstance(EpgRepository epgRepository,
      MediaController mediaController, PlayableFactory playableFactory, EpgEdgeInfo epgEdgeInfo) {
    return new ProgramsDrawerViewModel(epgRepository, mediaController, playableFactory, epgEdgeInfo);
  }
}
