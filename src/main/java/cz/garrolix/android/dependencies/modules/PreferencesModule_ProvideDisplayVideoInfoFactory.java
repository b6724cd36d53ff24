/*
 * Supplies the display-video-info flag by handing AppPreferences from appPreferencesProvider to
 * PreferencesModule.provideDisplayVideoInfo. Each get() asks both again and stores nothing.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDisplayVideoInfoFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PreferencesModule_ProvideDisplayVideoInfoFactory(PreferencesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // Boxes the primitive boolean, and since the result is never null no precondition check is
    // applied.
    return provideDisplayVideoInfo(module, appPreferencesProvider.get());
  }

  public static PreferencesModule_ProvideDisplayVideoInfoFactory create(PreferencesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    // Building the factory resolves nothing, because AppPreferences is fetched only in get().
    return new PreferencesModule_ProvideDisplayVideoInfoFactory(module, appPreferencesProvider);
  }

  public static boolean provideDisplayVideoInfo(PreferencesModule instance,
      AppPreferences appPreferences) {
    return instance.provideDisplayVideoInfo(appPreferences);
  }
}
