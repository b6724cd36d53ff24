/*
 * Dagger factory that creates a new PreferenceUtil2 around the SharedPreferences its Provider
 * returns.
 */
package cz.garrolix.androidtv.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceUtil2_Factory implements Factory<PreferenceUtil2> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceUtil2_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceUtil2 get() {
    // Each get() asks the provider again and constructs a new PreferenceUtil2; newInstance does
    // the same for a given SharedPreferences.
    return newInstance(preferencesProvider.get());
  }

  public static PreferenceUtil2_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceUtil2_Factory(preferencesProvider);
  }

  public static PreferenceUtil2 newInstance(SharedPreferences preferences) {
    return new PreferenceUtil2(preferences);
  }
}
