/*
 * Dagger factory that creates a new DebugModeUtil on each get call from the PreferenceUtil2 held
 * by its one provider; create wraps that provider, and newInstance builds directly from a given
 * PreferenceUtil2.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugModeUtil_Factory implements Factory<DebugModeUtil> {
  private final Provider<PreferenceUtil2> preferenceUtilProvider;

  public DebugModeUtil_Factory(Provider<PreferenceUtil2> preferenceUtilProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public DebugModeUtil get() {
    return new DebugModeUtil(preferenceUtilProvider.get());
  }

  public static DebugModeUtil_Factory create(
      Provider<PreferenceUtil2> preferenceUtilProvider) {
    return new DebugModeUtil_Factory(preferenceUtilProvider);
  }

  public static DebugModeUtil newInstance(PreferenceUtil2 preferenceUtil) {
    return new DebugModeUtil(preferenceUtil);
  }
}
