/*
 * Sets four fields of a ContentDetailFragment from Providers held since construction: card
 * utilities, the main Rx bus, the episode adapter and the string provider. injectMembers asks each
 * Provider for one value per call and passes it to the matching static setter, in the order
 * cardUtils, mainBus, episodeAdapter, stringProvider. The static setters write the fields
 * directly, so those fields must be reachable from this package. A caller that already holds the
 * values can use the setters without any Provider.
 */
package cz.garrolix.android.screens.detail.content;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.screens.detail.CardUtils;
import cz.garrolix.android.screens.detail.series.EpisodeItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDetailFragment_MembersInjector implements MembersInjector<ContentDetailFragment> {
  private final Provider<CardUtils> cardUtilsProvider;

  private final Provider<MainRxBus> mainBusProvider;

  private final Provider<EpisodeItemAdapter> episodeAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public ContentDetailFragment_MembersInjector(Provider<CardUtils> cardUtilsProvider,
      Provider<MainRxBus> mainBusProvider, Provider<EpisodeItemAdapter> episodeAdapterProvider,
      Provider<StringProvider> stringProvider) {
    this.cardUtilsProvider = cardUtilsProvider;
    this.mainBusProvider = mainBusProvider;
    this.episodeAdapterProvider = episodeAdapterProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Does the same as the constructor, but returns the object typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ContentDetailFragment> create(
      Provider<CardUtils> cardUtilsProvider, Provider<MainRxBus> mainBusProvider,
      Provider<EpisodeItemAdapter> episodeAdapterProvider,
      Provider<StringProvider> stringProvider) {
    return new ContentDetailFragment_MembersInjector(cardUtilsProvider, mainBusProvider, episodeAdapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(ContentDetailFragment instance) {
    // If one get() throws, the fields later in this sequence stay unset, because each assignment
    // happens right after its own lookup.
    injectCardUtils(instance, cardUtilsProvider.get());
    injectMainBus(instance, mainBusProvider.get());
    injectEpisodeAdapter(instance, episodeAdapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * Plain assignment with no null check; a second injection overwrites the earlier value.
   */
  public static void injectCardUtils(ContentDetailFragment instance, CardUtils cardUtils) {
    instance.cardUtils = cardUtils;
  }

  public static void injectMainBus(ContentDetailFragment instance, MainRxBus mainBus) {
    instance.mainBus = mainBus;
  }

  public static void injectEpisodeAdapter(ContentDetailFragment instance,
      EpisodeItemAdapter episodeAdapter) {
    instance.episodeAdapter = episodeAdapter;
  }

  public static void injectStringProvider(ContentDetailFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
