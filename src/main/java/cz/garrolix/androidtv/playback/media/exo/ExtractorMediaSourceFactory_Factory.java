/*
 * Supplies ExtractorMediaSourceFactory instances to Dagger by wrapping the
 * DefaultDataSourceFactory from the stored Provider. Each get() constructs a new object and keeps
 * no instance between calls.
 */
package cz.garrolix.androidtv.playback.media.exo;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtractorMediaSourceFactory_Factory implements Factory<ExtractorMediaSourceFactory> {
  private final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;

  public ExtractorMediaSourceFactory_Factory(
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider) {
    this.defaultDataSourceFactoryProvider = defaultDataSourceFactoryProvider;
  }

  @Override
  public ExtractorMediaSourceFactory get() {
    // The DefaultDataSourceFactory is resolved on every call, so the Provider's scope decides
    // whether instances share it.
    return newInstance(defaultDataSourceFactoryProvider.get());
  }

  public static ExtractorMediaSourceFactory_Factory create(
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider) {
    return new ExtractorMediaSourceFactory_Factory(defaultDataSourceFactoryProvider);
  }

  public static ExtractorMediaSourceFactory newInstance(
      DefaultDataSourceFactory defaultDataSourceFactory) {
    return new ExtractorMediaSourceFactory(defaultDataSourceFactory);
  }
}
