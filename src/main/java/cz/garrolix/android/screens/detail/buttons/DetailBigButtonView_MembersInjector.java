/*
 * Sets the stringProvider field of a DetailBigButtonView from a Provider held since construction.
 * injectMembers asks the Provider for a value on each call and hands it to the static setter.
 */
package cz.garrolix.android.screens.detail.buttons;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailBigButtonView_MembersInjector implements MembersInjector<DetailBigButtonView> {
  private final Provider<StringProvider> stringProvider;

  public DetailBigButtonView_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<DetailBigButtonView> create(
      Provider<StringProvider> stringProvider) {
    return new DetailBigButtonView_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(DetailBigButtonView instance) {
    // Whether this get() returns a shared or a new StringProvider depends on how the Provider is
    // scoped, not on this class.
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * Static, so a caller holding a resolved value can set the field without a Provider. It assigns
   * with no null check.
   */
  public static void injectStringProvider(DetailBigButtonView instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
