/*
 * Builds EpisodeItemAdapter instances from a ShadowOverlayUtils and a StringProvider. get() asks
 * each Provider for one value and passes both to newInstance, which calls the constructor, so each
 * get() yields a separate adapter. create wires the two Providers.
 */
package cz.garrolix.android.screens.detail.series;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.detail.ShadowOverlayUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeItemAdapter_Factory implements Factory<EpisodeItemAdapter> {
  private final Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider;

  private final Provider<StringProvider> stringProvider;

  public EpisodeItemAdapter_Factory(Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider,
      Provider<StringProvider> stringProvider) {
    this.shadowOverlayUtilsProvider = shadowOverlayUtilsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public EpisodeItemAdapter get() {
    return newInstance(shadowOverlayUtilsProvider.get(), stringProvider.get());
  }

  public static EpisodeItemAdapter_Factory create(
      Provider<ShadowOverlayUtils> shadowOverlayUtilsProvider,
      Provider<StringProvider> stringProvider) {
    return new EpisodeItemAdapter_Factory(shadowOverlayUtilsProvider, stringProvider);
  }

  /**
   * Can be used without Providers when both dependencies are already resolved. The argument order
   * follows the EpisodeItemAdapter constructor.
   */
  public static EpisodeItemAdapter newInstance(ShadowOverlayUtils shadowOverlayUtils,
      StringProvider stringProvider) {
    return new EpisodeItemAdapter(shadowOverlayUtils, stringProvider);
  }
}
