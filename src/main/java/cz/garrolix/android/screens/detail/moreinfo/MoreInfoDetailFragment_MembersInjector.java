/*
 * Sets the cardUtils and stringProvider fields of a MoreInfoDetailFragment from two Providers held
 * since construction. injectMembers asks each Provider for one value, cardUtils first, and passes
 * it to the matching static setter. The setters can also be called directly with values already in
 * hand.
 */
package cz.garrolix.android.screens.detail.moreinfo;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.detail.CardUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreInfoDetailFragment_MembersInjector implements MembersInjector<MoreInfoDetailFragment> {
  private final Provider<CardUtils> cardUtilsProvider;

  private final Provider<StringProvider> stringProvider;

  public MoreInfoDetailFragment_MembersInjector(Provider<CardUtils> cardUtilsProvider,
      Provider<StringProvider> stringProvider) {
    this.cardUtilsProvider = cardUtilsProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Does the same as the constructor, but returns the object typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MoreInfoDetailFragment> create(
      Provider<CardUtils> cardUtilsProvider, Provider<StringProvider> stringProvider) {
    return new MoreInfoDetailFragment_MembersInjector(cardUtilsProvider, stringProvider);
  }

  @Override
  public void injectMembers(MoreInfoDetailFragment instance) {
    injectCardUtils(instance, cardUtilsProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * Direct assignment with no null check, so the field must be reachable from this package.
   */
  public static void injectCardUtils(MoreInfoDetailFragment instance, CardUtils cardUtils) {
    instance.cardUtils = cardUtils;
  }

  public static void injectStringProvider(MoreInfoDetailFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
