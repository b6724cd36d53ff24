/*
 * Supplies the audio language String by passing PreferenceUtil2 from preferenceUtil2Provider to
 * PreferencesModule.provideAudioLanguage, calling the module again on every get().
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.PreferenceUtil2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAudioLanguageFactory implements Factory<String> {
  private final PreferencesModule module;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public PreferencesModule_ProvideAudioLanguageFactory(PreferencesModule module,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.module = module;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public String get() {
    return provideAudioLanguage(module, preferenceUtil2Provider.get());
  }

  public static PreferencesModule_ProvideAudioLanguageFactory create(PreferencesModule module,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new PreferencesModule_ProvideAudioLanguageFactory(module, preferenceUtil2Provider);
  }

  public static String provideAudioLanguage(PreferencesModule instance,
      PreferenceUtil2 preferenceUtil2) {
    // A null language from the module is not passed on, because checkNotNullFromProvides throws a
    // NullPointerException; a missing value has to become a non-null String inside the module.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioLanguage(preferenceUtil2));
  }
}
