/*
 * Fills the mMediaComponent field of a TwoDScrollView from a MediaComponent provider.
 * injectMembers calls the provider once per call and writes the result through the static setter,
 * which can also be used directly.
 */
package cz.garrolix.androidtv.epg;

import cz.garrolix.androidtv.playback.media.MediaComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoDScrollView_MembersInjector implements MembersInjector<TwoDScrollView> {
  private final Provider<MediaComponent> mMediaComponentProvider;

  public TwoDScrollView_MembersInjector(Provider<MediaComponent> mMediaComponentProvider) {
    this.mMediaComponentProvider = mMediaComponentProvider;
  }

  public static MembersInjector<TwoDScrollView> create(
      Provider<MediaComponent> mMediaComponentProvider) {
    return new TwoDScrollView_MembersInjector(mMediaComponentProvider);
  }

  @Override
  public void injectMembers(TwoDScrollView instance) {
    injectMMediaComponent(instance, mMediaComponentProvider.get());
  }

  public static void injectMMediaComponent(
      TwoDScrollView instance, MediaComponent mMediaComponent) {
    instance.mMediaComponent = mMediaComponent;
  }
}
