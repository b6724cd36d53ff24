/*
 * Wraps MediaModule.provideDefaultDataSourceFactory for Dagger and takes the Context from a
 * provider at call time rather than at construction. get() asks the provider for a Context and
 * passes it to the static helper, which calls the module and rejects null. No result is stored, so
 * each get() builds a new data source factory.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaModule_ProvideDefaultDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final MediaModule module;

  // Queried on every get(), so each result uses whatever Context the provider returns at that
  // moment.
  private final Provider<Context> contextProvider;

  public MediaModule_ProvideDefaultDataSourceFactoryFactory(MediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    return provideDefaultDataSourceFactory(module, contextProvider.get());
  }

  public static MediaModule_ProvideDefaultDataSourceFactoryFactory create(MediaModule module,
      Provider<Context> contextProvider) {
    return new MediaModule_ProvideDefaultDataSourceFactoryFactory(module, contextProvider);
  }

  public static DefaultDataSourceFactory provideDefaultDataSourceFactory(MediaModule instance,
      Context context) {
    // A null return from the module surfaces here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDefaultDataSourceFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
