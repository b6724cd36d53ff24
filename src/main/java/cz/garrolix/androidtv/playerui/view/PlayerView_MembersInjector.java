/*
 * Fills five dependency fields of a PlayerView from Dagger providers: media component, time info,
 * preview loader, playback bus and main bus. The constructor, or create, stores the providers.
 * injectMembers queries each one once and writes the results in that order through the static
 * inject methods, which can also set a single field directly. The fields are assigned straight
 * into the view, so they cannot be private.
 */
package cz.garrolix.androidtv.playerui.view;

import cz.garrolix.android.seekbarpreview.PreviewStvLoader;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerView_MembersInjector implements MembersInjector<PlayerView> {
  private final Provider<MediaComponent> mMediaComponentProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PreviewStvLoader> mPreviewLoaderProvider;

  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  private final Provider<MainRxBus> mMainBusProvider;

  public PlayerView_MembersInjector(Provider<MediaComponent> mMediaComponentProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<PreviewStvLoader> mPreviewLoaderProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider, Provider<MainRxBus> mMainBusProvider) {
    this.mMediaComponentProvider = mMediaComponentProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.mPreviewLoaderProvider = mPreviewLoaderProvider;
    this.mPlaybackBusProvider = mPlaybackBusProvider;
    this.mMainBusProvider = mMainBusProvider;
  }

  public static MembersInjector<PlayerView> create(
      Provider<MediaComponent> mMediaComponentProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<PreviewStvLoader> mPreviewLoaderProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider, Provider<MainRxBus> mMainBusProvider) {
    return new PlayerView_MembersInjector(mMediaComponentProvider, timeInfoProvider, mPreviewLoaderProvider, mPlaybackBusProvider, mMainBusProvider);
  }

  @Override
  public void injectMembers(PlayerView instance) {
    // Values are fetched at injection time, not when the injector is built. If a provider throws,
    // the fields after it keep their previous values.
    injectMMediaComponent(instance, mMediaComponentProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectMPreviewLoader(instance, mPreviewLoaderProvider.get());
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
    injectMMainBus(instance, mMainBusProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null from a provider is stored as is. The same
   * applies to the inject methods below.
   */
  public static void injectMMediaComponent(PlayerView instance, MediaComponent mMediaComponent) {
    instance.mMediaComponent = mMediaComponent;
  }

  public static void injectTimeInfo(PlayerView instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectMPreviewLoader(PlayerView instance, PreviewStvLoader mPreviewLoader) {
    instance.mPreviewLoader = mPreviewLoader;
  }

  public static void injectMPlaybackBus(PlayerView instance, PlaybackRxBus mPlaybackBus) {
    instance.mPlaybackBus = mPlaybackBus;
  }

  public static void injectMMainBus(PlayerView instance, MainRxBus mMainBus) {
    instance.mMainBus = mMainBus;
  }
}
