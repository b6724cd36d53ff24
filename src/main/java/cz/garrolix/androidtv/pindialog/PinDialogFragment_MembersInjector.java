/*
 * Dagger members injector that assigns a PinDialogFragment's playback bus and screen manager bus
 * fields. injectMembers takes one value from each provider, playback bus first, and passes it to
 * the matching static method. The constructor and create only store the providers.
 */
package cz.garrolix.androidtv.pindialog;

import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinDialogFragment_MembersInjector implements MembersInjector<PinDialogFragment> {
  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  private final Provider<ScreenManagerBus> screenManagerBusProvider;

  public PinDialogFragment_MembersInjector(Provider<PlaybackRxBus> mPlaybackBusProvider, Provider<ScreenManagerBus> screenManagerBusProvider) {
    this.mPlaybackBusProvider = mPlaybackBusProvider;
    this.screenManagerBusProvider = screenManagerBusProvider;
  }

  public static MembersInjector<PinDialogFragment> create(Provider<PlaybackRxBus> mPlaybackBusProvider, Provider<ScreenManagerBus> screenManagerBusProvider) {
    return new PinDialogFragment_MembersInjector(mPlaybackBusProvider, screenManagerBusProvider);
  }

  @Override
  public void injectMembers(PinDialogFragment instance) {
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
    injectScreenManagerBus(instance, screenManagerBusProvider.get());
  }

  /**
   * Assigns the field directly, which works because it is package-private in the fragment.
   */
  public static void injectMPlaybackBus(PinDialogFragment instance, PlaybackRxBus mPlaybackBus) {
    instance.mPlaybackBus = mPlaybackBus;
  }

  public static void injectScreenManagerBus(PinDialogFragment instance,
      ScreenManagerBus screenManagerBus) {
    instance.screenManagerBus = screenManagerBus;
  }
}
