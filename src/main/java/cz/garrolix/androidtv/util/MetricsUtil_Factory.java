/*
 * Dagger factory that gives each new MetricsUtil the DisplayMetrics from its provider on every get
 * call; create wraps a provider into a factory, and newInstance builds a MetricsUtil straight from
 * a DisplayMetrics value.
 */
package cz.garrolix.androidtv.util;

import android.util.DisplayMetrics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsUtil_Factory implements Factory<MetricsUtil> {
  private final Provider<DisplayMetrics> displayMetricsProvider;

  public MetricsUtil_Factory(Provider<DisplayMetrics> displayMetricsProvider) {
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public MetricsUtil get() {
    return new MetricsUtil(displayMetricsProvider.get());
  }

  public static MetricsUtil_Factory create(Provider<DisplayMetrics> displayMetricsProvider) {
    return new MetricsUtil_Factory(displayMetricsProvider);
  }

  public static MetricsUtil newInstance(DisplayMetrics displayMetrics) {
    return new MetricsUtil(displayMetrics);
  }
}
