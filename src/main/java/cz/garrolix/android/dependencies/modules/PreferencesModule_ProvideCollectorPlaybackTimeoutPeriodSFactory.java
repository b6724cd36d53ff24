/*
 * Supplies an Integer by passing PreferenceUtil2 from preferenceUtil2Provider to
 * PreferencesModule.provideCollectorPlaybackTimeoutPeriodS, with no caching between get() calls.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.PreferenceUtil2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory implements Factory<Integer> {
  private final PreferencesModule module;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory(PreferencesModule module,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.module = module;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public Integer get() {
    // The int from the static method is boxed here, so get() never returns null.
    return provideCollectorPlaybackTimeoutPeriodS(module, preferenceUtil2Provider.get());
  }

  public static PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory create(
      PreferencesModule module, Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new PreferencesModule_ProvideCollectorPlaybackTimeoutPeriodSFactory(module, preferenceUtil2Provider);
  }

  public static int provideCollectorPlaybackTimeoutPeriodS(PreferencesModule instance,
      PreferenceUtil2 preferenceUtil2) {
    // The module result is used as an int, so no null check is made, unlike the factories for
    // object types.
    return instance.provideCollectorPlaybackTimeoutPeriodS(preferenceUtil2);
  }
}
