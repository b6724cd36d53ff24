/*
 * Supplies the show-locked-channels flag by passing PreferenceUtil2 from preferenceUtil2Provider
 * to PreferencesModule.provideShowLockedChannels, once per get() call with no cached result.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.PreferenceUtil2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideShowLockedChannelsFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public PreferencesModule_ProvideShowLockedChannelsFactory(PreferencesModule module,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.module = module;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public Boolean get() {
    return provideShowLockedChannels(module, preferenceUtil2Provider.get());
  }

  public static PreferencesModule_ProvideShowLockedChannelsFactory create(PreferencesModule module,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    // Only stores the module and provider, so PreferenceUtil2 is resolved lazily in get().
    return new PreferencesModule_ProvideShowLockedChannelsFactory(module, preferenceUtil2Provider);
  }

  public static boolean provideShowLockedChannels(PreferencesModule instance,
      PreferenceUtil2 preferenceUtil2) {
    // Returns a primitive boolean, so there is no null check, and get() boxes it into a non-null
    // Boolean.
    return instance.provideShowLockedChannels(preferenceUtil2);
  }
}
