/*
 * Supplies DashMediaSourceFactory instances to Dagger by passing it the
 * DashHlsDataSourceFactoryProvider from the stored Provider. Each get() builds a new
 * DashMediaSourceFactory and does not cache it.
 */
package cz.garrolix.androidtv.playback.media.exo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashMediaSourceFactory_Factory implements Factory<DashMediaSourceFactory> {
  private final Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider;

  public DashMediaSourceFactory_Factory(
      Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider) {
    this.dashHlsDataSourceFactoryProvider = dashHlsDataSourceFactoryProvider;
  }

  @Override
  public DashMediaSourceFactory get() {
    // The data source provider is fetched at call time, so its scoping decides whether separate
    // DASH factories share one instance.
    return newInstance(dashHlsDataSourceFactoryProvider.get());
  }

  public static DashMediaSourceFactory_Factory create(
      Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider) {
    return new DashMediaSourceFactory_Factory(dashHlsDataSourceFactoryProvider);
  }

  public static DashMediaSourceFactory newInstance(
      DashHlsDataSourceFactoryProvider dashHlsDataSourceFactoryProvider) {
    return new DashMediaSourceFactory(dashHlsDataSourceFactoryProvider);
  }
}
