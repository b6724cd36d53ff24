/*
 * Injects card utilities and a string provider into MoreInfoDetailContentFragment. injectMembers
 * reads each Dagger Provider once per call and passes the value to a static setter. Each setter
 * writes the fragment field directly, so both fields need at least package access.
 */
package cz.garrolix.android.screens.detail_content;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.detail.CardUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreInfoDetailContentFragment_MembersInjector implements MembersInjector<MoreInfoDetailContentFragment> {
  private final Provider<CardUtils> cardUtilsProvider;

  private final Provider<StringProvider> stringProvider;

  public MoreInfoDetailContentFragment_MembersInjector(Provider<CardUtils> cardUtilsProvider,
      Provider<StringProvider> stringProvider) {
    this.cardUtilsProvider = cardUtilsProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<MoreInfoDetailContentFragment> create(
      Provider<CardUtils> cardUtilsProvider, Provider<StringProvider> stringProvider) {
    return new MoreInfoDetailContentFragment_MembersInjector(cardUtilsProvider, stringProvider);
  }

  @Override
  public void injectMembers(MoreInfoDetailContentFragment instance) {
    // Card utilities are assigned before strings; each setter only assigns, so the order carries
    // no dependency.
    injectCardUtils(instance, cardUtilsProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectCardUtils(MoreInfoDetailContentFragment instance, CardUtils cardUtils) {
    instance.cardUtils = cardUtils;
  }

  public static void injectStringProvider(MoreInfoDetailContentFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
