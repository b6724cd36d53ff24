/*
 * Wraps MediaModule.provideOkHttpDataSourceFactory as a Dagger Factory. get() goes through the
 * static helper, which calls the module and throws if the result is null.
 */
package cz.garrolix.androidtv.dagger.module;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaModule_ProvideOkHttpDataSourceFactoryFactory implements Factory<OkHttpDataSourceFactory> {
  private final MediaModule module;

  public MediaModule_ProvideOkHttpDataSourceFactoryFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public OkHttpDataSourceFactory get() {
    // Each call runs the module method again, so the OkHttp client is fetched from MiscRepository
    // again and the result uses the client returned at that call.
    return provideOkHttpDataSourceFactory(module);
  }

  public static MediaModule_ProvideOkHttpDataSourceFactoryFactory create(MediaModule module) {
    return new MediaModule_ProvideOkHttpDataSourceFactoryFactory(module);
  }

  public static OkHttpDataSourceFactory provideOkHttpDataSourceFactory(MediaModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpDataSourceFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
