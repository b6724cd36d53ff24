/*
 * Supplies HlsMediaSourceFactory instances to Dagger by taking the same kind of
 * DashHlsDataSourceFactoryProvider that the DASH factory receives. Each get() constructs a new
 * HlsMediaSourceFactory and caches nothing.
 */
package cz.garrolix.androidtv.playback.media.exo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HlsMediaSourceFactory_Factory implements Factory<HlsMediaSourceFactory> {
  private final Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider;

  public HlsMediaSourceFactory_Factory(
      Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider) {
    this.dashHlsDataSourceFactoryProvider = dashHlsDataSourceFactoryProvider;
  }

  @Override
  public HlsMediaSourceFactory get() {
    // Whether HLS and DASH share one data source provider depends only on how the injected
    // Provider is scoped.
    return newInstance(dashHlsDataSourceFactoryProvider.get());
  }

  public static HlsMediaSourceFactory_Factory create(
      Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider) {
    return new HlsMediaSourceFactory_Factory(dashHlsDataSourceFactoryProvider);
  }

  public static HlsMediaSourceFactory newInstance(
      DashHlsDataSourceFactoryProvider dashHlsDataSourceFactoryProvider) {
    return new HlsMediaSourceFactory(dashHlsDataSourceFactoryProvider);
  }
}
