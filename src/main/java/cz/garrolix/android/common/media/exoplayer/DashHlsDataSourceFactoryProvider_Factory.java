/*
 * Builds a DashHlsDataSourceFactoryProvider from a Boolean flag and two ExoPlayer HTTP data source
 * factories, DefaultHttpDataSource.Factory and OkHttpDataSource.Factory. get() resolves all three
 * providers on every call, in constructor order, and passes them to newInstance, which constructs
 * a new object each time. Both data source factories are fetched whatever the flag holds, so both
 * must be available from the graph even if only one is used.
 */
package cz.garrolix.android.common.media.exoplayer;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashHlsDataSourceFactoryProvider_Factory
    implements Factory<DashHlsDataSourceFactoryProvider> {
  /**
   * Supplies the value passed as useUnsafeDataSourceFactory; what that flag changes is decided
   * inside DashHlsDataSourceFactoryProvider.
   */
  private final Provider<Boolean> useUnsafeDataSourceFactoryProvider;

  private final Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider;

  private final Provider<OkHttpDataSource.Factory> okHttpDataSourceFactoryProvider;

  public DashHlsDataSourceFactoryProvider_Factory(
      Provider<Boolean> useUnsafeDataSourceFactoryProvider,
      Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider,
      Provider<OkHttpDataSource.Factory> okHttpDataSourceFactoryProvider) {
    this.useUnsafeDataSourceFactoryProvider = useUnsafeDataSourceFactoryProvider;
    this.defaultHttpDataSourceFactoryProvider = defaultHttpDataSourceFactoryProvider;
    this.okHttpDataSourceFactoryProvider = okHttpDataSourceFactoryProvider;
  }

  @Override
  public DashHlsDataSourceFactoryProvider get() {
    // The Boolean from the provider is unboxed into newInstance's primitive boolean parameter, so
    // the provider must not yield null or this call throws NullPointerException.
    return newInstance(useUnsafeDataSourceFactoryProvider.get(), defaultHttpDataSourceFactoryProvider.get(), okHttpDataSourceFactoryProvider.get());
  }

  public static DashHlsDataSourceFactoryProvider_Factory create(
      Provider<Boolean> useUnsafeDataSourceFactoryProvider,
      Provider<DefaultHttpDataSource.Factory> defaultHttpDataSourceFactoryProvider,
      Provider<OkHttpDataSource.Factory> okHttpDataSourceFactoryProvider) {
    return new DashHlsDataSourceFactoryProvider_Factory(useUnsafeDataSourceFactoryProvider, defaultHttpDataSourceFactoryProvider, okHttpDataSourceFactoryProvider);
  }

  /**
   * Takes plain values rather than providers, so the object can be built directly without going
   * through a Provider.
   */
  public static DashHlsDataSourceFactoryProvider newInstance(
      boolean useUnsafeDataSourceFactory,
      DefaultHttpDataSource.Factory defaultHttpDataSourceFactory,
      OkHttpDataSource.Factory okHttpDataSourceFactory) {
    return new DashHlsDataSourceFactoryProvider(useUnsafeDataSourceFactory, defaultHttpDataSourceFactory, okHttpDataSourceFactory);
  }
}
