/*
 * Builds ContinueWatchingManager instances by constructor: get resolves the MediaComponent and
 * PreferenceUtil2 providers and passes them in that order, while newInstance takes
 * already-resolved values.
 */
package cz.garrolix.androidtv.continuewatching;

import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContinueWatchingManager_Factory implements Factory<ContinueWatchingManager> {
  private final Provider<MediaComponent> mediaComponentProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public ContinueWatchingManager_Factory(Provider<MediaComponent> mediaComponentProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.mediaComponentProvider = mediaComponentProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public ContinueWatchingManager get() {
    // A new manager is created on every get; the factory itself keeps no instance, so sharing one
    // manager has to come from a caching wrapper that the component places around this factory.
    return new ContinueWatchingManager(mediaComponentProvider.get(), preferenceUtil2Provider.get());
  }

  public static ContinueWatchingManager_Factory create(
      Provider<MediaComponent> mediaComponentProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new ContinueWatchingManager_Factory(mediaComponentProvider, preferenceUtil2Provider);
  }

  /** Proxies to {@link ContinueWatchingManager#ContinueWatchingManager(MediaComponent, PreferenceUtil2)} */
  public static ContinueWatchingManager newInstance(MediaComponent mediaComponent,
      PreferenceUtil2 preferenceUtil2) {
    return new ContinueWatchingManager(mediaComponent, preferenceUtil2);
  }
}
