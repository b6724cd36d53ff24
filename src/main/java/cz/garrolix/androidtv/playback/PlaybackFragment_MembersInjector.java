/*
 * Sets the fragment's two @Inject fields, the playback bus and the preference helper, from
 * providers. The assignment happens in injectMembers through static setters that write the
 * package-visible fields directly.
 */
package cz.garrolix.androidtv.playback;

import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackFragment_MembersInjector implements MembersInjector<PlaybackFragment> {
  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public PlaybackFragment_MembersInjector(
      Provider<PlaybackRxBus> mPlaybackBusProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.mPlaybackBusProvider = mPlaybackBusProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  public static MembersInjector<PlaybackFragment> create(
      Provider<PlaybackRxBus> mPlaybackBusProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new PlaybackFragment_MembersInjector(
        mPlaybackBusProvider, preferenceUtil2Provider);
  }

  /**
   * The bus is assigned first, then the preference helper, each taken fresh from its provider.
   */
  @Override
  public void injectMembers(PlaybackFragment instance) {
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
  }

  public static void injectMPlaybackBus(PlaybackFragment instance, PlaybackRxBus mPlaybackBus) {
    instance.mPlaybackBus = mPlaybackBus;
  }

  public static void injectPreferenceUtil2(PlaybackFragment instance,
      PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }
}
