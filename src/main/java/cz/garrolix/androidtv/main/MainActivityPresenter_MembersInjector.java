/*
 * Fills the ten dependency fields of a MainActivityPresenter from Dagger providers. The providers
 * are stored at construction, and each injectMembers call asks every provider for one value with
 * get() and passes it to a matching static setter, which assigns the presenter's field directly.
 * Because these setters write the fields themselves, the fields on MainActivityPresenter must stay
 * visible to this package, and making one private stops this class from compiling. The static
 * setters can also be called on their own to set a single field without building an injector.
 */
package cz.garrolix.androidtv.main;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.MiscRepository;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.RecommendationRepository;
import cz.garrolix.androidtv.repository.SettingsRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.service.ParentalLockService;
import cz.garrolix.androidtv.util.PinUtil;
import cz.garrolix.androidtv.util.TimeInfo;
import cz.garrolix.androidtv.util.TimeUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  /**
   * One Provider per injected field. Each is read only inside injectMembers, so no provider is
   * asked for a value until a presenter is injected.
   */
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<ParentalLockService> parentalLockServiceProvider;

  private final Provider<ApiCalls> apiProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<PinUtil> pinUtilProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  /**
   * Stores the providers as given, without checks. A null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public MainActivityPresenter_MembersInjector(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<ParentalLockService> parentalLockServiceProvider, Provider<ApiCalls> apiProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<PinUtil> pinUtilProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<MiscRepository> miscRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.parentalLockServiceProvider = parentalLockServiceProvider;
    this.apiProvider = apiProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.pinUtilProvider = pinUtilProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  /**
   * Static factory that forwards the ten providers, in constructor order, and returns the injector
   * typed as its MembersInjector interface.
   */
  public static MembersInjector<MainActivityPresenter> create(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<ParentalLockService> parentalLockServiceProvider, Provider<ApiCalls> apiProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<PinUtil> pinUtilProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<MiscRepository> miscRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider) {
    return new MainActivityPresenter_MembersInjector(playlistRepositoryProvider, parentalLockServiceProvider, apiProvider, timeUtilProvider, pinUtilProvider, timeInfoProvider, miscRepositoryProvider, settingsRepositoryProvider, recommendationRepositoryProvider, epgRepositoryProvider);
  }

  /**
   * Calls get() on each provider once per call, so injecting again draws new values, and whether
   * the same objects come back depends on the providers. Fields are set in the listed order,
   * playlist repository first and EPG repository last. If a provider throws, every field after it
   * stays unset. A null instance fails with a NullPointerException on the first assignment, after
   * playlistRepositoryProvider.get() has already run.
   */
  @Override
  public void injectMembers(MainActivityPresenter instance) {
    injectPlaylistRepository(instance, playlistRepositoryProvider.get());
    injectParentalLockService(instance, parentalLockServiceProvider.get());
    injectApi(instance, apiProvider.get());
    injectTimeUtil(instance, timeUtilProvider.get());
    injectPinUtil(instance, pinUtilProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectMiscRepository(instance, miscRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectRecommendationRepository(instance, recommendationRepositoryProvider.get());
    injectEpgRepository(instance, epgRepositoryProvider.get());
  }

  /**
   * Each static setter below assigns its value to the same-named field with no null check,
   * overwriting any earlier value.
   */
  public static void injectPlaylistRepository(MainActivityPresenter instance,
      PlaylistRepository playlistRepository) {
    instance.playlistRepository = playlistRepository;
  }

  public static void injectParentalLockService(MainActivityPresenter instance,
      ParentalLockService parentalLockService) {
    instance.parentalLockService = parentalLockService;
  }

  /**
   * Writes the field named api, which has the same name and type as the ApiCalls field that
   * MainActivity's injector fills through its own apiProvider.
   */
  public static void injectApi(MainActivityPresenter instance, ApiCalls api) {
    instance.api = api;
  }

  public static void injectTimeUtil(MainActivityPresenter instance, TimeUtil timeUtil) {
    instance.timeUtil = timeUtil;
  }

  public static void injectPinUtil(MainActivityPresenter instance, PinUtil pinUtil) {
    instance.pinUtil = pinUtil;
  }

  public static void injectTimeInfo(MainActivityPresenter instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectMiscRepository(MainActivityPresenter instance,
      MiscRepository miscRepository) {
    instance.miscRepository = miscRepository;
  }

  public static void injectSettingsRepository(MainActivityPresenter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectRecommendationRepository(MainActivityPresenter instance,
      RecommendationRepository recommendationRepository) {
    instance.recommendationRepository = recommendationRepository;
  }

  public static void injectEpgRepository(MainActivityPresenter instance,
      EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }
}
