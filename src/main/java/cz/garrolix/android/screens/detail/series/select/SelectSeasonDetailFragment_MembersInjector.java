/*
 * Fills the StringProvider field of SelectSeasonDetailFragment from a Dagger Provider. The create
 * method wraps the provider in a new injector, and injectMembers asks the provider for a value on
 * each call and writes it into the fragment's field.
 */
package cz.garrolix.android.screens.detail.series.select;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSeasonDetailFragment_MembersInjector implements MembersInjector<SelectSeasonDetailFragment> {
  private final Provider<StringProvider> stringProvider;

  public SelectSeasonDetailFragment_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<SelectSeasonDetailFragment> create(
      Provider<StringProvider> stringProvider) {
    return new SelectSeasonDetailFragment_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(SelectSeasonDetailFragment instance) {
    // The provider is read on every injection, so its scope decides whether fragments share one
    // StringProvider.
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's stringProvider field must keep this name and at
   * least package access.
   */
  public static void injectStringProvider(SelectSeasonDetailFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
