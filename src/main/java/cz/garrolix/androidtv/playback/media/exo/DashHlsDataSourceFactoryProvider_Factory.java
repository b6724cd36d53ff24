/*
 * Builds a DashHlsDataSourceFactoryProvider for Dagger from a PreferenceUtil2, a
 * DefaultHttpDataSourceFactory and an OkHttpDataSourceFactory, each taken from its own Provider.
 * The instance keeps only the three providers, so every get() call asks each of them for a value
 * and constructs a new DashHlsDataSourceFactoryProvider; nothing is cached here. Whether the
 * dependencies are shared between calls therefore depends on how the supplied providers are
 * scoped.
 */
package cz.garrolix.androidtv.playback.media.exo;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashHlsDataSourceFactoryProvider_Factory implements Factory<DashHlsDataSourceFactoryProvider> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider;

  private final Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider;

  public DashHlsDataSourceFactoryProvider_Factory(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider,
      Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.defaultHttpDataSourceFactoryProvider = defaultHttpDataSourceFactoryProvider;
    this.okHttpDataSourceFactoryProvider = okHttpDataSourceFactoryProvider;
  }

  @Override
  public DashHlsDataSourceFactoryProvider get() {
    // The providers are queried in constructor order (preferences, default HTTP factory, OkHttp
    // factory), and the results go straight to newInstance.
    return newInstance(preferenceUtil2Provider.get(), defaultHttpDataSourceFactoryProvider.get(), okHttpDataSourceFactoryProvider.get());
  }

  public static DashHlsDataSourceFactoryProvider_Factory create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider,
      Provider<OkHttpDataSourceFactory> okHttpDataSourceFactoryProvider) {
    return new DashHlsDataSourceFactoryProvider_Factory(preferenceUtil2Provider, defaultHttpDataSourceFactoryProvider, okHttpDataSourceFactoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static DashHlsDataSourceFactoryProvider newInstance(
      PreferenceUtil2 preferenceUtil2, DefaultHttpDataSourceFactory defaultHttpDataSourceFactory,
      OkHttpDataSourceFactory okHttpDataSourceFactory) {
    return new DashHlsDataSourceFactoryProvider(preferenceUtil2, defaultHttpDataSourceFactory, okHttpDataSourceFactory);
  }
}
