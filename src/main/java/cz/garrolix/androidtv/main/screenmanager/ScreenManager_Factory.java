/*
 * Builds a ScreenManager from a fragment manager, a media component and a screen manager bus, each
 * taken from its own provider. The factory stores only the providers. Each get() asks all three
 * for a value, in argument order, and passes them to a new manager, so it returns a fresh manager
 * every time.
 */
package cz.garrolix.androidtv.main.screenmanager;

import android.app.FragmentManager;

import cz.garrolix.androidtv.playback.media.MediaComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenManager_Factory implements Factory<ScreenManager> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<MediaComponent> mediaComponentProvider;

  private final Provider<ScreenManagerBus> screenManagerBusProvider;

  public ScreenManager_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<MediaComponent> mediaComponentProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.mediaComponentProvider = mediaComponentProvider;
    this.screenManagerBusProvider = screenManagerBusProvider;
  }

  @Override
  public ScreenManager get() {
    // Whether the bus and media component are shared between managers depends on their providers,
    // not on this factory.
    return newInstance(fragmentManagerProvider.get(), mediaComponentProvider.get(), screenManagerBusProvider.get());
  }

  public static ScreenManager_Factory create(Provider<FragmentManager> fragmentManagerProvider,
      Provider<MediaComponent> mediaComponentProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider) {
    return new ScreenManager_Factory(fragmentManagerProvider, mediaComponentProvider, screenManagerBusProvider);
  }

  /**
   * Builds a manager from ready values, with no providers involved.
   */
  public static ScreenManager newInstance(FragmentManager fragmentManager,
      MediaComponent mediaComponent, ScreenManagerBus screenManagerBus) {
    return new ScreenManager(fragmentManager, mediaComponent, screenManagerBus);
  }
}
