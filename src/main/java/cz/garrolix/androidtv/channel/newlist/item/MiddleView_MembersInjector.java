/*
 * Supplies a MiddleView with four collaborators: PIN state, time, the EPG repository and the EPG
 * adapter bus. The providers are stored when the injector is built and read only inside
 * injectMembers, with one get() per field on each call. Each result is passed to a static setter
 * that assigns the field directly. ProgramView_MembersInjector takes the same four dependency
 * types in the same order.
 */
package cz.garrolix.androidtv.channel.newlist.item;

import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddleView_MembersInjector implements MembersInjector<MiddleView> {
  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider;

  /**
   * No argument is checked here, so a null provider surfaces as a NullPointerException only when
   * injectMembers calls its get().
   */
  public MiddleView_MembersInjector(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<EpgRepository> epgRepositoryProvider,
      Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider) {
    this.pinInfoProvider = pinInfoProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.epgArrayAdapterBusProvider = epgArrayAdapterBusProvider;
  }

  public static MembersInjector<MiddleView> create(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<EpgRepository> epgRepositoryProvider,
      Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider) {
    return new MiddleView_MembersInjector(pinInfoProvider, timeInfoProvider, epgRepositoryProvider, epgArrayAdapterBusProvider);
  }

  @Override
  public void injectMembers(MiddleView instance) {
    // The order is PIN, time, repository, then bus. If the repository provider throws, pinInfo and
    // timeInfo are already set while epgRepository and epgArrayAdapterBus keep their previous
    // values.
    injectPinInfo(instance, pinInfoProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectEpgRepository(instance, epgRepositoryProvider.get());
    injectEpgArrayAdapterBus(instance, epgArrayAdapterBusProvider.get());
  }

  public static void injectPinInfo(MiddleView instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectTimeInfo(MiddleView instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  /**
   * Works without any provider, for example to give one view a specific repository. A null is
   * stored as given.
   */
  public static void injectEpgRepository(MiddleView instance, EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }

  public static void injectEpgArrayAdapterBus(MiddleView instance,
      EpgArrayAdapterBus epgArrayAdapterBus) {
    instance.epgArrayAdapterBus = epgArrayAdapterBus;
  }
}
