/*
 * Fills the sixteen injectable fields of a LoginActivity from Dagger providers. The constructor,
 * or the static create factory, stores one Provider per field. injectMembers then calls get() on
 * each provider in a fixed order and passes the value to the matching static inject method, which
 * assigns it directly to the activity's field. Because the assignments are plain field writes from
 * another class in the same package, none of those LoginActivity fields can be private.
 */
package cz.garrolix.androidtv.login;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.database.dao.ProgramDao;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.repository.ContentHomeRepository;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.RecommendationRepository;
import cz.garrolix.androidtv.repository.SettingsRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.TimeUtil;
import cz.garrolix.androidtv.util.WarningAlertDialogUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Providers are stored instead of ready objects, so no dependency is created until injectMembers
   * runs. Whether two activities end up sharing one instance depends on the provider's scope, not
   * on this class.
   */
  private final Provider<LoginData> loginDataProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<ApiCalls> mApiProvider;

  private final Provider<CollectorApi> mCollectorApiProvider;

  private final Provider<ProgramRepository> mProgramRepositoryProvider;

  private final Provider<PlaylistRepository> mPlaylistRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<PvrRepository> mPvrRepositoryProvider;

  private final Provider<SettingsRepository> mSettingsRepositoryProvider;

  private final Provider<TimeShiftRepository> mTimeShiftRepositoryProvider;

  private final Provider<VodRepository> mVodRepositoryProvider;

  private final Provider<RecommendationRepository> mRecommendationRepositoryProvider;

  private final Provider<ContentHomeRepository> mContentHomeRepositoryProvider;

  private final Provider<EpgRepository> mEpgRepositoryProvider;

  private final Provider<ProgramDao> mProgramDaoProvider;

  private final Provider<WarningAlertDialogUtil> warningAlertDialogUtilProvider;

  /**
   * Parameters arrive in the same order the fields are declared, and each one is stored unchanged.
   * Every type is distinct, so passing two providers in the wrong positions fails at compile time.
   * Nothing is checked for null here: a null provider only fails with a NullPointerException when
   * injectMembers calls get() on it.
   */
  public LoginActivity_MembersInjector(Provider<LoginData> loginDataProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<ApiCalls> mApiProvider,
      Provider<CollectorApi> mCollectorApiProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<SettingsRepository> mSettingsRepositoryProvider,
      Provider<TimeShiftRepository> mTimeShiftRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<RecommendationRepository> mRecommendationRepositoryProvider,
      Provider<ContentHomeRepository> mContentHomeRepositoryProvider,
      Provider<EpgRepository> mEpgRepositoryProvider,
      Provider<ProgramDao> mProgramDaoProvider,
      Provider<WarningAlertDialogUtil> warningAlertDialogUtilProvider) {
    this.loginDataProvider = loginDataProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.mApiProvider = mApiProvider;
    this.mCollectorApiProvider = mCollectorApiProvider;
    this.mProgramRepositoryProvider = mProgramRepositoryProvider;
    this.mPlaylistRepositoryProvider = mPlaylistRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mPvrRepositoryProvider = mPvrRepositoryProvider;
    this.mSettingsRepositoryProvider = mSettingsRepositoryProvider;
    this.mTimeShiftRepositoryProvider = mTimeShiftRepositoryProvider;
    this.mVodRepositoryProvider = mVodRepositoryProvider;
    this.mRecommendationRepositoryProvider = mRecommendationRepositoryProvider;
    this.mContentHomeRepositoryProvider = mContentHomeRepositoryProvider;
    this.mEpgRepositoryProvider = mEpgRepositoryProvider;
    this.mProgramDaoProvider = mProgramDaoProvider;
    this.warningAlertDialogUtilProvider = warningAlertDialogUtilProvider;
  }

  /**
   * Static factory that forwards all sixteen providers, in the same order, to the constructor. It
   * does no extra work, so it and the constructor produce equivalent injectors.
   */
  public static MembersInjector<LoginActivity> create(Provider<LoginData> loginDataProvider,
      Provider<TimeUtil> timeUtilProvider, Provider<ApiCalls> mApiProvider,
      Provider<CollectorApi> mCollectorApiProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<SettingsRepository> mSettingsRepositoryProvider,
      Provider<TimeShiftRepository> mTimeShiftRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<RecommendationRepository> mRecommendationRepositoryProvider,
      Provider<ContentHomeRepository> mContentHomeRepositoryProvider,
      Provider<EpgRepository> mEpgRepositoryProvider, Provider<ProgramDao> mProgramDaoProvider,
      Provider<WarningAlertDialogUtil> warningAlertDialogUtilProvider) {
    return new LoginActivity_MembersInjector(loginDataProvider, timeUtilProvider, mApiProvider, mCollectorApiProvider, mProgramRepositoryProvider, mPlaylistRepositoryProvider, mUserRepositoryProvider, mPvrRepositoryProvider, mSettingsRepositoryProvider, mTimeShiftRepositoryProvider, mVodRepositoryProvider, mRecommendationRepositoryProvider, mContentHomeRepositoryProvider, mEpgRepositoryProvider, mProgramDaoProvider, warningAlertDialogUtilProvider);
  }

  /**
   * Each call fetches a fresh value from every provider and overwrites whatever the instance
   * already held. Calling it twice on one activity therefore re-fetches, and for unscoped bindings
   * replaces, all sixteen dependencies. The instance must not be null, or the first field write
   * throws a NullPointerException.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    // The order of the get() calls below is the order in which unscoped dependencies are built. A
    // provider that throws stops the sequence, leaving later fields such as warningAlertDialogUtil
    // still unset.
    injectLoginData(instance, loginDataProvider.get());
    injectTimeUtil(instance, timeUtilProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMCollectorApi(instance, mCollectorApiProvider.get());
    injectMProgramRepository(instance, mProgramRepositoryProvider.get());
    injectMPlaylistRepository(instance, mPlaylistRepositoryProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMPvrRepository(instance, mPvrRepositoryProvider.get());
    injectMSettingsRepository(instance, mSettingsRepositoryProvider.get());
    injectMTimeShiftRepository(instance, mTimeShiftRepositoryProvider.get());
    injectMVodRepository(instance, mVodRepositoryProvider.get());
    injectMRecommendationRepository(instance, mRecommendationRepositoryProvider.get());
    injectMContentHomeRepository(instance, mContentHomeRepositoryProvider.get());
    injectMEpgRepository(instance, mEpgRepositoryProvider.get());
    // The data-access object is injected straight into the activity, next to the repositories,
    // rather than being reached through one of them.
    injectMProgramDao(instance, mProgramDaoProvider.get());
    // Last injected field. Code in the activity that runs before injectMembers returns cannot rely
    // on any of these fields being set.
    injectWarningAlertDialogUtil(instance, warningAlertDialogUtilProvider.get());
  }

  /**
   * Each static inject method is a single unchecked assignment. A null argument simply leaves or
   * makes the field null, and the method can also be called on its own to set just one field.
   */
  public static void injectLoginData(LoginActivity instance, LoginData loginData) {
    instance.loginData = loginData;
  }

  public static void injectTimeUtil(LoginActivity instance, TimeUtil timeUtil) {
    instance.timeUtil = timeUtil;
  }

  public static void injectMApi(LoginActivity instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMCollectorApi(LoginActivity instance, CollectorApi mCollectorApi) {
    instance.mCollectorApi = mCollectorApi;
  }

  public static void injectMProgramRepository(LoginActivity instance,
      ProgramRepository mProgramRepository) {
    instance.mProgramRepository = mProgramRepository;
  }

  public static void injectMPlaylistRepository(LoginActivity instance,
      PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }

  public static void injectMUserRepository(LoginActivity instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMPvrRepository(LoginActivity instance, PvrRepository mPvrRepository) {
    instance.mPvrRepository = mPvrRepository;
  }

  public static void injectMSettingsRepository(LoginActivity instance,
      SettingsRepository mSettingsRepository) {
    instance.mSettingsRepository = mSettingsRepository;
  }

  public static void injectMTimeShiftRepository(LoginActivity instance,
      TimeShiftRepository mTimeShiftRepository) {
    instance.mTimeShiftRepository = mTimeShiftRepository;
  }

  public static void injectMVodRepository(LoginActivity instance, VodRepository mVodRepository) {
    instance.mVodRepository = mVodRepository;
  }

  public static void injectMRecommendationRepository(LoginActivity instance,
      RecommendationRepository mRecommendationRepository) {
    instance.mRecommendationRepository = mRecommendationRepository;
  }

  public static void injectMContentHomeRepository(LoginActivity instance,
      ContentHomeRepository mContentHomeRepository) {
    instance.mContentHomeRepository = mContentHomeRepository;
  }

  public static void injectMEpgRepository(LoginActivity instance, EpgRepository mEpgRepository) {
    instance.mEpgRepository = mEpgRepository;
  }

  public static void injectMProgramDao(LoginActivity instance, ProgramDao mProgramDao) {
    instance.mProgramDao = mProgramDao;
  }

  public static void injectWarningAlertDialogUtil(LoginActivity instance,
      WarningAlertDialogUtil warningAlertDialogUtil) {
    // The value is written as given, with no copy and no validation, so the activity holds the
    // same object the provider returned.
    instance.warningAlertDialogUtil = warningAlertDialogUtil;
  }
}
