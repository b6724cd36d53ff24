/*
 * Dagger factory that builds a new PreferenceUtil2Core from the SharedPreferences its Provider
 * supplies.
 */
package cz.garrolix.androidtv.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceUtil2Core_Factory implements Factory<PreferenceUtil2Core> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceUtil2Core_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceUtil2Core get() {
    // The provider is queried on every get(), and each call constructs a fresh PreferenceUtil2Core
    // rather than reusing one.
    return newInstance(preferencesProvider.get());
  }

  public static PreferenceUtil2Core_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceUtil2Core_Factory(preferencesProvider);
  }

  public static PreferenceUtil2Core newInstance(SharedPreferences preferences) {
    return new PreferenceUtil2Core(preferences);
  }
}
