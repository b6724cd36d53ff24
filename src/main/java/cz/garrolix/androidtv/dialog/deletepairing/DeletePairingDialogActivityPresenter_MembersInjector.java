/*
 * Fills fourteen dependency fields of a DeletePairingDialogActivityPresenter from Dagger
 * providers, covering repositories, services, login data and an Android Context. The constructor,
 * or the static create factory, stores one javax.inject Provider per field. injectMembers calls
 * get on each provider and passes the value to the matching static inject method, which writes it
 * straight into the presenter's field. Nothing is cached between calls, so each injectMembers call
 * asks every provider again. Whether that returns a shared object or a new one depends on how each
 * binding is scoped.
 */
package cz.garrolix.androidtv.dialog.deletepairing;

import android.content.Context;

import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.SettingsRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.util.RestartUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector keeps no reference to any presenter, so one injector can fill any number of
 * presenter instances.
 */
public final class DeletePairingDialogActivityPresenter_MembersInjector implements MembersInjector<DeletePairingDialogActivityPresenter> {
  /**
   * Each provider field is final and set once by the constructor, and no provider is read until
   * injectMembers runs.
   */
  private final Provider<PlaylistRepository> mPlaylistRepositoryProvider;

  private final Provider<ProgramRepository> mProgramRepositoryProvider;

  private final Provider<PvrRepository> mPvrRepositoryProvider;

  private final Provider<SettingsRepository> mSettingsRepositoryProvider;

  private final Provider<TimeShiftRepository> mTimeShiftRepositoryProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<LoginData> loginDataProvider;

  private final Provider<ContinueWatchingManager> mContinueWatchingManagerProvider;

  private final Provider<EpgRepository> mEpgRepositoryProvider;

  private final Provider<MediaComponent> mMediaComponentProvider;

  private final Provider<RestartUtil> restartUtilProvider;

  private final Provider<ScreenManagerBus> screenManagerBusProvider;

  private final Provider<Context> contextProvider;

  /**
   * Arguments are stored as given with no null check, so a null provider only shows up as a
   * NullPointerException when injectMembers calls get on it.
   */
  public DeletePairingDialogActivityPresenter_MembersInjector(
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider,
      Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<SettingsRepository> mSettingsRepositoryProvider,
      Provider<TimeShiftRepository> mTimeShiftRepositoryProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LoginData> loginDataProvider,
      Provider<ContinueWatchingManager> mContinueWatchingManagerProvider,
      Provider<EpgRepository> mEpgRepositoryProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<RestartUtil> restartUtilProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider,
      Provider<Context> contextProvider) {
    this.mPlaylistRepositoryProvider = mPlaylistRepositoryProvider;
    this.mProgramRepositoryProvider = mProgramRepositoryProvider;
    this.mPvrRepositoryProvider = mPvrRepositoryProvider;
    this.mSettingsRepositoryProvider = mSettingsRepositoryProvider;
    this.mTimeShiftRepositoryProvider = mTimeShiftRepositoryProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.loginDataProvider = loginDataProvider;
    this.mContinueWatchingManagerProvider = mContinueWatchingManagerProvider;
    this.mEpgRepositoryProvider = mEpgRepositoryProvider;
    this.mMediaComponentProvider = mMediaComponentProvider;
    this.restartUtilProvider = restartUtilProvider;
    this.screenManagerBusProvider = screenManagerBusProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory that forwards to the constructor in the same parameter order, adding no checks
   * and no caching.
   */
  public static MembersInjector<DeletePairingDialogActivityPresenter> create(
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider,
      Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<SettingsRepository> mSettingsRepositoryProvider,
      Provider<TimeShiftRepository> mTimeShiftRepositoryProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LoginData> loginDataProvider,
      Provider<ContinueWatchingManager> mContinueWatchingManagerProvider,
      Provider<EpgRepository> mEpgRepositoryProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<RestartUtil> restartUtilProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider,
      Provider<Context> contextProvider) {
    return new DeletePairingDialogActivityPresenter_MembersInjector(
        mPlaylistRepositoryProvider,
        mProgramRepositoryProvider,
        mPvrRepositoryProvider,
        mSettingsRepositoryProvider,
        mTimeShiftRepositoryProvider,
        mAuthServiceProvider,
        mUserRepositoryProvider,
        loginDataProvider,
        mContinueWatchingManagerProvider,
        mEpgRepositoryProvider,
        mMediaComponentProvider,
        restartUtilProvider,
        screenManagerBusProvider,
        contextProvider);
  }

  /**
   * Fields are filled one at a time in the order below, and each value is fetched just before it
   * is assigned. If a provider throws, the fields set before it keep their new values and the
   * later ones stay as they were, so a failed call can leave the presenter partly injected.
   */
  @Override
  public void injectMembers(DeletePairingDialogActivityPresenter instance) {
    // Java evaluates provider.get() before the field write, so a null instance fails only after
    // the playlist provider has already been asked for a value.
    injectMPlaylistRepository(instance, mPlaylistRepositoryProvider.get());
    injectMProgramRepository(instance, mProgramRepositoryProvider.get());
    injectMPvrRepository(instance, mPvrRepositoryProvider.get());
    injectMSettingsRepository(instance, mSettingsRepositoryProvider.get());
    injectMTimeShiftRepository(instance, mTimeShiftRepositoryProvider.get());
    injectMAuthService(instance, mAuthServiceProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectLoginData(instance, loginDataProvider.get());
    injectMContinueWatchingManager(instance, mContinueWatchingManagerProvider.get());
    injectMEpgRepository(instance, mEpgRepositoryProvider.get());
    injectMMediaComponent(instance, mMediaComponentProvider.get());
    injectRestartUtil(instance, restartUtilProvider.get());
    injectScreenManagerBus(instance, screenManagerBusProvider.get());
    // Nothing in this method reads an injected field, so the order does not change the values. It
    // only decides which fields are already set if a call fails.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each static inject method is a plain field write with no null check, so the presenter field
   * must be visible from this package, and passing null clears it. One of these can be called
   * alone to set a single dependency without touching the rest.
   */
  public static void injectMPlaylistRepository(DeletePairingDialogActivityPresenter instance,
      PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }

  public static void injectMProgramRepository(DeletePairingDialogActivityPresenter instance,
      ProgramRepository mProgramRepository) {
    instance.mProgramRepository = mProgramRepository;
  }

  public static void injectMPvrRepository(DeletePairingDialogActivityPresenter instance,
      PvrRepository mPvrRepository) {
    instance.mPvrRepository = mPvrRepository;
  }

  public static void injectMSettingsRepository(DeletePairingDialogActivityPresenter instance,
      SettingsRepository mSettingsRepository) {
    instance.mSettingsRepository = mSettingsRepository;
  }

  public static void injectMTimeShiftRepository(DeletePairingDialogActivityPresenter instance,
      TimeShiftRepository mTimeShiftRepository) {
    instance.mTimeShiftRepository = mTimeShiftRepository;
  }

  public static void injectMAuthService(DeletePairingDialogActivityPresenter instance,
      AuthService mAuthService) {
    instance.mAuthService = mAuthService;
  }

  public static void injectMUserRepository(DeletePairingDialogActivityPresenter instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectLoginData(DeletePairingDialogActivityPresenter instance,
      LoginData loginData) {
    // This assignment mirrors the presenter's field name exactly, so renaming the field there
    // means renaming it here too.
    instance.loginData = loginData;
  }

  public static void injectMContinueWatchingManager(DeletePairingDialogActivityPresenter instance,
      ContinueWatchingManager mContinueWatchingManager) {
    instance.mContinueWatchingManager = mContinueWatchingManager;
  }

  public static void injectMEpgRepository(DeletePairingDialogActivityPresenter instance,
      EpgRepository mEpgRepository) {
    instance.mEpgRepository = mEpgRepository;
  }

  public static void injectMMediaComponent(DeletePairingDialogActivityPresenter instance,
      MediaComponent mMediaComponent) {
    instance.mMediaComponent = mMediaComponent;
  }

  public static void injectRestartUtil(DeletePairingDialogActivityPresenter instance,
      RestartUtil restartUtil) {
    instance.restartUtil = restartUtil;
  }

  public static void injectScreenManagerBus(DeletePairingDialogActivityPresenter instance,
      ScreenManagerBus screenManagerBus) {
    instance.screenManagerBus = screenManagerBus;
  }

  public static void injectContext(DeletePairingDialogActivityPresenter instance, Context context) {
    // The Context is stored exactly as the binding supplies it, and this method does no wrapping
    // or conversion.
    instance.context = context;
  }
}
