/*
 * Bridges MediaModule.provideExoPlayerHandler to Dagger's Factory interface. Each get() calls the
 * module again through the static helper, which rejects null.
 */
package cz.garrolix.androidtv.dagger.module;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaModule_ProvideExoPlayerHandlerFactory implements Factory<Handler> {
  private final MediaModule module;

  public MediaModule_ProvideExoPlayerHandlerFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Each call creates a Handler on the calling thread's Looper, so which thread invokes get()
    // decides where the Handler runs.
    return provideExoPlayerHandler(module);
  }

  public static MediaModule_ProvideExoPlayerHandlerFactory create(MediaModule module) {
    return new MediaModule_ProvideExoPlayerHandlerFactory(module);
  }

  public static Handler provideExoPlayerHandler(MediaModule instance) {
    return Preconditions.checkNotNull(instance.provideExoPlayerHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
