/*
 * Builds MediaComponent for Dagger. get resolves the preference and bus providers on each call but
 * passes the ExoVideoController provider through unresolved, so the component obtains its
 * controller itself in initPlayers. create wraps the three providers in a factory, and newInstance
 * calls the constructor directly with values that are already resolved.
 */
package cz.garrolix.androidtv.playback.media;

import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaComponent_Factory implements Factory<MediaComponent> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PlaybackRxBus> playbackRxBusProvider;

  private final Provider<ExoVideoController> exoVideoControllerProvider;

  public MediaComponent_Factory(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PlaybackRxBus> playbackRxBusProvider,
      Provider<ExoVideoController> exoVideoControllerProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.playbackRxBusProvider = playbackRxBusProvider;
    this.exoVideoControllerProvider = exoVideoControllerProvider;
  }

  @Override
  public MediaComponent get() {
    // Every call constructs a new instance; this factory does no caching of its own.
    return new MediaComponent(preferenceUtil2Provider.get(), playbackRxBusProvider.get(), exoVideoControllerProvider);
  }

  public static MediaComponent_Factory create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PlaybackRxBus> playbackRxBusProvider,
      Provider<ExoVideoController> exoVideoControllerProvider) {
    return new MediaComponent_Factory(preferenceUtil2Provider, playbackRxBusProvider, exoVideoControllerProvider);
  }

  /** Proxies {@link MediaComponent#MediaComponent} */
  public static MediaComponent newInstance(PreferenceUtil2 preferenceUtil2, PlaybackRxBus playbackRxBus, Provider<ExoVideoController> exoVideoControllerProvider) {
    return new MediaComponent(preferenceUtil2, playbackRxBus, exoVideoControllerProvider);
  }
}
