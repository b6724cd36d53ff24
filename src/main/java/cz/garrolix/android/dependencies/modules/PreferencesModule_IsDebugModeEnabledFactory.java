/*
 * Supplies the debug-mode flag as a Boolean by passing AppPreferences from appPreferencesProvider
 * to PreferencesModule.isDebugModeEnabled. Nothing is cached, so each get() reaches the module
 * again.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_IsDebugModeEnabledFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PreferencesModule_IsDebugModeEnabledFactory(PreferencesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed into a Boolean, and no null check is needed because a boolean
    // cannot be null.
    return isDebugModeEnabled(module, appPreferencesProvider.get());
  }

  public static PreferencesModule_IsDebugModeEnabledFactory create(PreferencesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    return new PreferencesModule_IsDebugModeEnabledFactory(module, appPreferencesProvider);
  }

  public static boolean isDebugModeEnabled(PreferencesModule instance,
      AppPreferences appPreferences) {
    return instance.isDebugModeEnabled(appPreferences);
  }
}
