/*
 * Supplies the use-unsafe-data-source-factory flag by passing AppPreferences from
 * appPreferencesProvider to PreferencesModule.provideUseUnsafeDataSourceFactory. Every get()
 * repeats both steps.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory(PreferencesModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean is boxed here, so the Boolean returned is never null and needs no
    // precondition check.
    return provideUseUnsafeDataSourceFactory(module, appPreferencesProvider.get());
  }

  public static PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory create(
      PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    // Only stores the module and provider, so AppPreferences is resolved lazily in get().
    return new PreferencesModule_ProvideUseUnsafeDataSourceFactoryFactory(module, appPreferencesProvider);
  }

  public static boolean provideUseUnsafeDataSourceFactory(PreferencesModule instance,
      AppPreferences appPreferences) {
    return instance.provideUseUnsafeDataSourceFactory(appPreferences);
  }
}
