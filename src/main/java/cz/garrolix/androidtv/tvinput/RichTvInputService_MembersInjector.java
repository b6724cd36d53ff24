/*
 * Stores the provider itself in RichTvInputService, not a value taken from it, so the service can
 * ask it for a controller each time a session is created.
 */
package cz.garrolix.androidtv.tvinput;

import cz.garrolix.androidtv.playback.media.ExoVideoController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichTvInputService_MembersInjector implements MembersInjector<RichTvInputService> {
  private final Provider<ExoVideoController> mExoVideoControllerProvider;

  public RichTvInputService_MembersInjector(Provider<ExoVideoController> mExoVideoControllerProvider) {
    this.mExoVideoControllerProvider = mExoVideoControllerProvider;
  }

  public static MembersInjector<RichTvInputService> create(Provider<ExoVideoController> mExoVideoControllerProvider) {
    return new RichTvInputService_MembersInjector(mExoVideoControllerProvider);
  }

  @Override
  public void injectMembers(RichTvInputService instance) {
    // get is never called here: the provider object is what gets assigned.
    injectMExoVideoControllerProvider(instance, mExoVideoControllerProvider);
  }

  public static void injectMExoVideoControllerProvider(RichTvInputService instance,
      Provider<ExoVideoController> mExoVideoControllerProvider) {
    instance.mExoVideoControllerProvider = mExoVideoControllerProvider;
  }
}
