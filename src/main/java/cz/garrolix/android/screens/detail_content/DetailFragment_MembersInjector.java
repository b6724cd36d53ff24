/*
 * Injects three fields of DetailFragment, each taken from its own Dagger Provider. injectMembers
 * reads every provider once per call and hands each value to a static setter that assigns the
 * matching field directly. The static setters can also be called one at a time, for example to set
 * a single field by hand.
 */
package cz.garrolix.android.screens.detail_content;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.content.adapter.ItemEpisodeCategoryContentAdapter;
import cz.garrolix.android.screens.detail.CardUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<CardUtils> cardUtilsProvider;

  /**
   * Provides the adapter's Factory rather than an adapter, so the fragment builds adapters itself.
   */
  private final Provider<ItemEpisodeCategoryContentAdapter.Factory> itemEpisodeCategoryContentAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public DetailFragment_MembersInjector(Provider<CardUtils> cardUtilsProvider,
      Provider<ItemEpisodeCategoryContentAdapter.Factory> itemEpisodeCategoryContentAdapterProvider,
      Provider<StringProvider> stringProvider) {
    this.cardUtilsProvider = cardUtilsProvider;
    this.itemEpisodeCategoryContentAdapterProvider = itemEpisodeCategoryContentAdapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<DetailFragment> create(Provider<CardUtils> cardUtilsProvider,
      Provider<ItemEpisodeCategoryContentAdapter.Factory> itemEpisodeCategoryContentAdapterProvider,
      Provider<StringProvider> stringProvider) {
    return new DetailFragment_MembersInjector(cardUtilsProvider, itemEpisodeCategoryContentAdapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // Card utilities, the adapter factory and then strings are set in this order; each setter only
    // assigns, so no value depends on another.
    injectCardUtils(instance, cardUtilsProvider.get());
    injectItemEpisodeCategoryContentAdapter(instance, itemEpisodeCategoryContentAdapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectCardUtils(DetailFragment instance, CardUtils cardUtils) {
    instance.cardUtils = cardUtils;
  }

  /**
   * The field named itemEpisodeCategoryContentAdapter receives an
   * ItemEpisodeCategoryContentAdapter.Factory, not an adapter instance.
   */
  public static void injectItemEpisodeCategoryContentAdapter(DetailFragment instance,
      ItemEpisodeCategoryContentAdapter.Factory itemEpisodeCategoryContentAdapter) {
    instance.itemEpisodeCategoryContentAdapter = itemEpisodeCategoryContentAdapter;
  }

  /**
   * Writes the field directly, so DetailFragment.stringProvider needs at least package access.
   */
  public static void injectStringProvider(DetailFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
