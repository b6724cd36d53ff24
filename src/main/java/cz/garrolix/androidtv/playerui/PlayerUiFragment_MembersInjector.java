/*
 * Fills the dependency fields of a PlayerUiFragment from seven Dagger providers. The constructor,
 * or the static create factory, stores the providers. injectMembers then asks each provider for a
 * value and writes it into the matching fragment field through a static inject method. Those
 * static methods can also be called alone to set one field without a provider. Fields are written
 * in the fixed order of injectMembers, and each provider is queried once per call, so whether the
 * fragment gets a shared or a new object depends on how that provider is bound.
 */
package cz.garrolix.androidtv.playerui;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.util.DrawableProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerUiFragment_MembersInjector implements MembersInjector<PlayerUiFragment> {
  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  private final Provider<MainRxBus> mMainBusProvider;

  private final Provider<ContinueWatchingManager> mContinueWatchingManagerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Supplies the ScheduledTask that the fragment keeps in mUpdateContinueWatchingInfoTask. Being a
   * Provider, it yields whatever its binding returns at each injectMembers call, not a value fixed
   * when the injector is built.
   */
  private final Provider<ScheduledTask> mUpdateContinueWatchingInfoTaskProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  private final Provider<DrawableProvider> drawableProvider;

  public PlayerUiFragment_MembersInjector(Provider<PlaybackRxBus> mPlaybackBusProvider,
      Provider<MainRxBus> mMainBusProvider,
      Provider<ContinueWatchingManager> mContinueWatchingManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ScheduledTask> mUpdateContinueWatchingInfoTaskProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<DrawableProvider> drawableProvider) {
    this.mPlaybackBusProvider = mPlaybackBusProvider;
    this.mMainBusProvider = mMainBusProvider;
    this.mContinueWatchingManagerProvider = mContinueWatchingManagerProvider;
    this.picassoProvider = picassoProvider;
    this.mUpdateContinueWatchingInfoTaskProvider = mUpdateContinueWatchingInfoTaskProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
    this.drawableProvider = drawableProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type, so callers do not depend on this concrete class.
   */
  public static MembersInjector<PlayerUiFragment> create(
      Provider<PlaybackRxBus> mPlaybackBusProvider, Provider<MainRxBus> mMainBusProvider,
      Provider<ContinueWatchingManager> mContinueWatchingManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ScheduledTask> mUpdateContinueWatchingInfoTaskProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider,
      Provider<DrawableProvider> drawableProvider) {
    return new PlayerUiFragment_MembersInjector(mPlaybackBusProvider, mMainBusProvider, mContinueWatchingManagerProvider, picassoProvider, mUpdateContinueWatchingInfoTaskProvider, mScreenManagerBusProvider, drawableProvider);
  }

  @Override
  public void injectMembers(PlayerUiFragment instance) {
    // Each get() runs here, at injection time. If a provider throws, injectMembers stops, and the
    // fields written after that point stay at their previous values.
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
    injectMMainBus(instance, mMainBusProvider.get());
    injectMContinueWatchingManager(instance, mContinueWatchingManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectMUpdateContinueWatchingInfoTask(instance, mUpdateContinueWatchingInfoTaskProvider.get());
    injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
    injectDrawableProvider(instance, drawableProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment field must be visible from this package and not
   * private. The same holds for every inject method below. No null check is made, so a null value
   * is stored as is.
   */
  public static void injectMPlaybackBus(PlayerUiFragment instance, PlaybackRxBus mPlaybackBus) {
    instance.mPlaybackBus = mPlaybackBus;
  }

  public static void injectMMainBus(PlayerUiFragment instance, MainRxBus mMainBus) {
    instance.mMainBus = mMainBus;
  }

  public static void injectMContinueWatchingManager(PlayerUiFragment instance,
      ContinueWatchingManager mContinueWatchingManager) {
    instance.mContinueWatchingManager = mContinueWatchingManager;
  }

  public static void injectPicasso(PlayerUiFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectMUpdateContinueWatchingInfoTask(PlayerUiFragment instance,
      ScheduledTask mUpdateContinueWatchingInfoTask) {
    instance.mUpdateContinueWatchingInfoTask = mUpdateContinueWatchingInfoTask;
  }

  public static void injectMScreenManagerBus(PlayerUiFragment instance,
      ScreenManagerBus mScreenManagerBus) {
    instance.mScreenManagerBus = mScreenManagerBus;
  }

  public static void injectDrawableProvider(PlayerUiFragment instance,
      DrawableProvider drawableProvider) {
    instance.drawableProvider = drawableProvider;
  }
}
