/*
 * Builds HomeScreenViewModel instances for Dagger from thirteen providers, covering repositories,
 * buses, session and pin data, preferences, time, account, a marketing reporter and an
 * invalidation service. The constructor only stores the providers. get() asks each provider for
 * one value in the fixed parameter order and passes the results to newInstance, which calls the
 * view model constructor. create wraps the constructor, and newInstance lets a caller supply
 * resolved values without providers.
 */
package cz.garrolix.android.screens.home;

import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.collector.reporter.MarketingMessageActionReporter;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.entity.SessionData;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.ContentRepository;
import cz.garrolix.android.repository.PvrRepository;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.repository.service.InvalidationService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  /**
   * There are thirteen provider fields, one per constructor argument of the view model; they are
   * final and set once, so the same providers serve every get() call.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<PinBus> pinBusProvider;

  private final Provider<SessionData> sessionDataProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<MarketingMessageActionReporter> marketingMessageActionReporterProvider;

  private final Provider<InvalidationService> invalidationServiceProvider;

  /**
   * Stores the providers without calling get() on any of them, so no dependency is created until
   * the first get() call on the factory.
   */
  public HomeScreenViewModel_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<PinBus> pinBusProvider,
      Provider<SessionData> sessionDataProvider, Provider<Preferences> preferencesProvider,
      Provider<StringProvider> stringProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<PvrRepository> pvrRepositoryProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<MarketingMessageActionReporter> marketingMessageActionReporterProvider,
      Provider<InvalidationService> invalidationServiceProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.pinBusProvider = pinBusProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringProvider = stringProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.marketingMessageActionReporterProvider = marketingMessageActionReporterProvider;
    this.invalidationServiceProvider = invalidationServiceProvider;
  }

  /**
   * Arguments are evaluated left to right, so contentRepositoryProvider is asked first and
   * invalidationServiceProvider last. For example, if the eighth provider, for UserRepository,
   * throws, the five after it are never asked and no view model is built. Each successful call
   * creates a new HomeScreenViewModel.
   */
  @Override
  public HomeScreenViewModel get() {
    return newInstance(contentRepositoryProvider.get(), mainRxBusProvider.get(), pinBusProvider.get(), sessionDataProvider.get(), preferencesProvider.get(), stringProvider.get(), timeInfoProvider.get(), userRepositoryProvider.get(), pinInfoProvider.get(), pvrRepositoryProvider.get(), accountInfoProvider.get(), marketingMessageActionReporterProvider.get(), invalidationServiceProvider.get());
  }

  /**
   * Performs no checks: a null provider passes straight through and surfaces only as a
   * NullPointerException when get() reaches it.
   */
  public static HomeScreenViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<PinBus> pinBusProvider, Provider<SessionData> sessionDataProvider,
      Provider<Preferences> preferencesProvider, Provider<StringProvider> stringProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<PinInfo> pinInfoProvider, Provider<PvrRepository> pvrRepositoryProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<MarketingMessageActionReporter> marketingMessageActionReporterProvider,
      Provider<InvalidationService> invalidationServiceProvider) {
    return new HomeScreenViewModel_Factory(contentRepositoryProvider, mainRxBusProvider, pinBusProvider, sessionDataProvider, preferencesProvider, stringProvider, timeInfoProvider, userRepositoryProvider, pinInfoProvider, pvrRepositoryProvider, accountInfoProvider, marketingMessageActionReporterProvider, invalidationServiceProvider);
  }

  /**
   * Static, so a caller that already holds all thirteen values can build the view model without
   * going through any provider; the values reach the constructor unchanged.
   */
  public static HomeScreenViewModel newInstance(ContentRepository contentRepository,
      MainRxBus mainRxBus, PinBus pinBus, SessionData sessionData, Preferences preferences,
      StringProvider stringProvider, TimeInfo timeInfo, UserRepository userRepository,
      PinInfo pinInfo, PvrRepository pvrRepository, AccountInfo accountInfo,
      MarketingMessageActionReporter marketingMessageActionReporter,
      InvalidationService invalidationService) {
    return new HomeScreenViewModel(contentRepository, mainRxBus, pinBus, sessionData, preferences, stringProvider, timeInfo, userRepository, pinInfo, pvrRepository, accountInfo, marketingMessageActionReporter, invalidationService);
  }
}
