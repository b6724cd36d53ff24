/*
 * Exposes MediaModule.provideLoadControl as a Dagger Factory. get() goes through the static
 * helper, which calls the module and throws on null. Nothing is cached, so each get() builds a
 * load control with its own allocator.
 */
package cz.garrolix.androidtv.dagger.module;

import com.google.android.exoplayer2.LoadControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaModule_ProvideLoadControlFactory implements Factory<LoadControl> {
  private final MediaModule module;

  public MediaModule_ProvideLoadControlFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public LoadControl get() {
    return provideLoadControl(module);
  }

  public static MediaModule_ProvideLoadControlFactory create(MediaModule module) {
    return new MediaModule_ProvideLoadControlFactory(module);
  }

  public static LoadControl provideLoadControl(MediaModule instance) {
    // A null result from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideLoadControl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
