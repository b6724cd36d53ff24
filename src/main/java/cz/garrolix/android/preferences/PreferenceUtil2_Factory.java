/*
 * Dagger factory for PreferenceUtil2. It holds a SharedPreferences provider, resolves it on each
 * get() and passes the result to newInstance, which calls the constructor; create() only wraps the
 * provider.
 */
package cz.garrolix.android.preferences;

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
    return newInstance(preferencesProvider.get());
  }

  public static PreferenceUtil2_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceUtil2_Factory(preferencesProvider);
  }

  /**
   * Static entry for callers that already hold a SharedPreferences instance and need no provider.
   */
  public static PreferenceUtil2 newInstance(SharedPreferences preferences) {
    return new PreferenceUtil2(preferences);
  }
}
