/*
 * Builds an OkHttpClientFactory from a Boolean logs flag read from the injected Provider. Each
 * get() reads the flag again and constructs a new OkHttpClientFactory.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpClientFactory_Factory implements Factory<OkHttpClientFactory> {
  private final Provider<Boolean> areLogsEnabledProvider;

  public OkHttpClientFactory_Factory(Provider<Boolean> areLogsEnabledProvider) {
    this.areLogsEnabledProvider = areLogsEnabledProvider;
  }

  @Override
  public OkHttpClientFactory get() {
    // The Boolean is unboxed into a primitive, so the provider must not yield null.
    return newInstance(areLogsEnabledProvider.get());
  }

  public static OkHttpClientFactory_Factory create(Provider<Boolean> areLogsEnabledProvider) {
    return new OkHttpClientFactory_Factory(areLogsEnabledProvider);
  }

  public static OkHttpClientFactory newInstance(boolean areLogsEnabled) {
    return new OkHttpClientFactory(areLogsEnabled);
  }
}
