/*
 * Fills the preferenceUtil2 field of a CustomGlideModule. injectMembers takes one value from the
 * provider on each call and hands it to the static setter. Code holding a ready PreferenceUtil2
 * can call the static setter directly. The setter assigns the field directly, so that field cannot
 * be private.
 */
package cz.garrolix.androidtv.misc;

import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomGlideModule_MembersInjector implements MembersInjector<CustomGlideModule> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public CustomGlideModule_MembersInjector(Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  public static MembersInjector<CustomGlideModule> create(Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new CustomGlideModule_MembersInjector(preferenceUtil2Provider);
  }

  @Override
  public void injectMembers(CustomGlideModule instance) {
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
  }

  public static void injectPreferenceUtil2(CustomGlideModule instance, PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }
}
