/*
 * Provides PlaybackRxBus instances, with get and newInstance each building a new bus on every
 * call.
 */
package cz.garrolix.androidtv.playback;

import dagger.internal.Factory;

public final class PlaybackRxBus_Factory implements Factory<PlaybackRxBus> {
  /**
   * The factory holds no state, so create hands out this one shared instance.
   */
  private static final PlaybackRxBus_Factory INSTANCE = new PlaybackRxBus_Factory();

  @Override
  public PlaybackRxBus get() {
    return new PlaybackRxBus();
  }

  public static PlaybackRxBus_Factory create() {
    return INSTANCE;
  }

  public static PlaybackRxBus newInstance() {
    return new PlaybackRxBus();
  }
}
