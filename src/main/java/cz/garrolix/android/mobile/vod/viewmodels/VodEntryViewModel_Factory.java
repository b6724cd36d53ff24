/*
 * Dagger factory that creates VodEntryViewModel instances from five providers. get() pulls one
 * value from each provider, in constructor order, and passes them to newInstance, which calls the
 * constructor directly. create() only wraps the providers, so nothing is resolved until get()
 * runs. No instance is cached here, so each get() yields a new view model.
 */
package cz.garrolix.android.mobile.vod.viewmodels;

import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.WebServiceUrlUtil;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.repository.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntryViewModel_Factory implements Factory<VodEntryViewModel> {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up only when
   * get() is called.
   */
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<WebServiceUrlUtil> webServiceUrlUtilProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public VodEntryViewModel_Factory(Provider<MainRxBus> mainRxBusProvider,
      Provider<WebServiceUrlUtil> webServiceUrlUtilProvider,
      Provider<VodRepository> vodRepositoryProvider, Provider<UserService> userServiceProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.webServiceUrlUtilProvider = webServiceUrlUtilProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  @Override
  public VodEntryViewModel get() {
    // The argument order must match the VodEntryViewModel constructor: bus, URL util, repository,
    // user service, then playable factory. Each provider's get() runs once per call.
    return newInstance(mainRxBusProvider.get(), webServiceUrlUtilProvider.get(), vodRepositoryProvider.get(), userServiceProvider.get(), playableFactoryProvider.get());
  }

  public static VodEntryViewModel_Factory create(Provider<MainRxBus> mainRxBusProvider,
      Provider<WebServiceUrlUtil> webServiceUrlUtilProvider,
      Provider<VodRepository> vodRepositoryProvider, Provider<UserService> userServiceProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    // Only wraps the given providers; no dependency is resolved at this point.
    return new VodEntryViewModel_Factory(mainRxBusProvider, webServiceUrlUtilProvider, vodRepositoryProvider, userServiceProvider, playableFactoryProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies and do not need providers.
   */
  public static VodEntryViewModel newInstance(MainRxBus mainRxBus,
      WebServiceUrlUtil webServiceUrlUtil, VodRepository vodRepository, UserService userService,
      PlayableFactory playableFactory) {
    return new VodEntryViewModel(mainRxBus, webServiceUrlUtil, vodRepository, userService, playableFactory);
  }
}
