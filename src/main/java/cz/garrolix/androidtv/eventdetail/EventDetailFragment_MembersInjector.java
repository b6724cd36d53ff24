/*
 * Fills the three dependency fields of an EventDetailFragment for Dagger. The constructor or the
 * create factory stores one Provider per field. injectMembers then calls get() on each provider
 * and hands the result to a matching static setter, which assigns the fragment field directly. The
 * static setters can also be called alone, to set one field with an instance the caller already
 * has.
 */
package cz.garrolix.androidtv.eventdetail;

import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  // Providers are kept unresolved, so nothing is obtained until injectMembers runs.
  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  private final Provider<MediaComponent> mMediaComponentProvider;

  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  public EventDetailFragment_MembersInjector(Provider<PlaybackRxBus> mPlaybackBusProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    this.mPlaybackBusProvider = mPlaybackBusProvider;
    this.mMediaComponentProvider = mMediaComponentProvider;
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<PlaybackRxBus> mPlaybackBusProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    return new EventDetailFragment_MembersInjector(mPlaybackBusProvider, mMediaComponentProvider, mScreenManagerBusProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // Each call asks every provider again, so whether fragments share instances depends on the
    // provider's scope.
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
    injectMMediaComponent(instance, mMediaComponentProvider.get());
    injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
  }

  public static void injectMPlaybackBus(EventDetailFragment instance, PlaybackRxBus mPlaybackBus) {
    // Direct field assignment requires the fragment field to be visible from this package.
    instance.mPlaybackBus = mPlaybackBus;
  }

  public static void injectMMediaComponent(EventDetailFragment instance,
      MediaComponent mMediaComponent) {
    instance.mMediaComponent = mMediaComponent;
  }

  public static void injectMScreenManagerBus(EventDetailFragment instance,
      ScreenManagerBus mScreenManagerBus) {
    instance.mScreenManagerBus = mScreenManagerBus;
  }
}
