/*
 * Exposes MediaModule.provideDefaultHttpDataSourceFactory as a Dagger Factory. get() delegates to
 * the static helper, which calls the module method and throws if it returns null. No result is
 * kept, so repeated get() calls produce separate factories.
 */
package cz.garrolix.androidtv.dagger.module;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaModule_ProvideDefaultHttpDataSourceFactoryFactory implements Factory<DefaultHttpDataSourceFactory> {
  private final MediaModule module;

  public MediaModule_ProvideDefaultHttpDataSourceFactoryFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public DefaultHttpDataSourceFactory get() {
    return provideDefaultHttpDataSourceFactory(module);
  }

  public static MediaModule_ProvideDefaultHttpDataSourceFactoryFactory create(MediaModule module) {
    return new MediaModule_ProvideDefaultHttpDataSourceFactoryFactory(module);
  }

  public static DefaultHttpDataSourceFactory provideDefaultHttpDataSourceFactory(MediaModule instance) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of passing null on.
    return Preconditions.checkNotNull(instance.provideDefaultHttpDataSourceFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
