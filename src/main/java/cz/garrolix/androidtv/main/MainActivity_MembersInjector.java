/*
 * Fills ten dependency fields of a MainActivity from Dagger providers. The injector keeps the
 * providers from construction. Each injectMembers call pulls one value from every provider and
 * passes it to a static setter that writes the activity's field directly, so those fields must not
 * be private. Setter names follow field names, which is why m-prefixed fields give setters such as
 * injectMFwUpdateChecker.
 */
package cz.garrolix.androidtv.main;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager;
import cz.garrolix.androidtv.main.screenmanager.ScreenManager;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.util.FwUpdateChecker;
import cz.garrolix.androidtv.util.PackageUtil;
import cz.garrolix.androidtv.util.RestartUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Provider fields, one per injected MainActivity field. The m prefix copies the target field's
   * name, while apiProvider, restartUtilProvider and screenManagerProvider serve fields without
   * it.
   */
  private final Provider<FwUpdateChecker> mFwUpdateCheckerProvider;

  private final Provider<PackageUtil> mPackageUtilProvider;

  private final Provider<MediaComponent> mMediaComponentProvider;

  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  private final Provider<ContinueWatchingManager> mContinueWatchingManagerProvider;

  private final Provider<MainRxBus> mMainBusProvider;

  private final Provider<ApiCalls> apiProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  private final Provider<RestartUtil> restartUtilProvider;

  private final Provider<ScreenManager> screenManagerProvider;

  /**
   * Keeps each provider unchanged. Nothing is requested from them until injectMembers runs, so
   * building the injector creates none of the dependencies.
   */
  public MainActivity_MembersInjector(Provider<FwUpdateChecker> mFwUpdateCheckerProvider,
      Provider<PackageUtil> mPackageUtilProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider,
      Provider<ContinueWatchingManager> mContinueWatchingManagerProvider,
      Provider<MainRxBus> mMainBusProvider, Provider<ApiCalls> apiProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<RestartUtil> restartUtilProvider, Provider<ScreenManager> screenManagerProvider) {
    this.mFwUpdateCheckerProvider = mFwUpdateCheckerProvider;
    this.mPackageUtilProvider = mPackageUtilProvider;
    this.mMediaComponentProvider = mMediaComponentProvider;
    this.mPlaybackBusProvider = mPlaybackBusProvider;
    this.mContinueWatchingManagerProvider = mContinueWatchingManagerProvider;
    this.mMainBusProvider = mMainBusProvider;
    this.apiProvider = apiProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
    this.restartUtilProvider = restartUtilProvider;
    this.screenManagerProvider = screenManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<FwUpdateChecker> mFwUpdateCheckerProvider,
      Provider<PackageUtil> mPackageUtilProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider,
      Provider<ContinueWatchingManager> mContinueWatchingManagerProvider,
      Provider<MainRxBus> mMainBusProvider, Provider<ApiCalls> apiProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<RestartUtil> restartUtilProvider, Provider<ScreenManager> screenManagerProvider) {
    return new MainActivity_MembersInjector(mFwUpdateCheckerProvider, mPackageUtilProvider, mMediaComponentProvider, mPlaybackBusProvider, mContinueWatchingManagerProvider, mMainBusProvider, apiProvider, mScreenManagerBusProvider, restartUtilProvider, screenManagerProvider);
  }

  /**
   * Requests one value from each provider per call and assigns it at once, in the order shown,
   * from the firmware update checker to the screen manager. A provider that throws leaves every
   * later field unset. A null instance throws a NullPointerException inside
   * injectMFwUpdateChecker, after its provider has been called. Injecting the same MainActivity
   * twice replaces all ten fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectMFwUpdateChecker(instance, mFwUpdateCheckerProvider.get());
    injectMPackageUtil(instance, mPackageUtilProvider.get());
    injectMMediaComponent(instance, mMediaComponentProvider.get());
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
    injectMContinueWatchingManager(instance, mContinueWatchingManagerProvider.get());
    injectMMainBus(instance, mMainBusProvider.get());
    injectApi(instance, apiProvider.get());
    injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
    injectRestartUtil(instance, restartUtilProvider.get());
    injectScreenManager(instance, screenManagerProvider.get());
  }

  /**
   * Each static setter below assigns one field with no null check, so a null value passed in
   * leaves that field null.
   */
  public static void injectMFwUpdateChecker(MainActivity instance,
      FwUpdateChecker mFwUpdateChecker) {
    instance.mFwUpdateChecker = mFwUpdateChecker;
  }

  public static void injectMPackageUtil(MainActivity instance, PackageUtil mPackageUtil) {
    instance.mPackageUtil = mPackageUtil;
  }

  public static void injectMMediaComponent(MainActivity instance,
      MediaComponent mMediaComponent) {
    instance.mMediaComponent = mMediaComponent;
  }

  public static void injectMPlaybackBus(MainActivity instance, PlaybackRxBus mPlaybackBus) {
    instance.mPlaybackBus = mPlaybackBus;
  }

  public static void injectMContinueWatchingManager(MainActivity instance,
      ContinueWatchingManager mContinueWatchingManager) {
    instance.mContinueWatchingManager = mContinueWatchingManager;
  }

  public static void injectMMainBus(MainActivity instance, MainRxBus mMainBus) {
    instance.mMainBus = mMainBus;
  }

  /**
   * Same field name and type as MainActivityPresenter's api, but filled through this injector's
   * own apiProvider.
   */
  public static void injectApi(MainActivity instance, ApiCalls api) {
    instance.api = api;
  }

  public static void injectMScreenManagerBus(MainActivity instance,
      ScreenManagerBus mScreenManagerBus) {
    instance.mScreenManagerBus = mScreenManagerBus;
  }

  public static void injectRestartUtil(MainActivity instance, RestartUtil restartUtil) {
    instance.restartUtil = restartUtil;
  }

  /**
   * Last field set by injectMembers, so by the time it is assigned, every other injected field of
   * the activity has already been filled.
   */
  public static void injectScreenManager(MainActivity instance, ScreenManager screenManager) {
    instance.screenManager = screenManager;
  }
}
