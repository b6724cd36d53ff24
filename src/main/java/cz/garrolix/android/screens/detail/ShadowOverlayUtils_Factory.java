/*
 * Builds ShadowOverlayUtils objects for Dagger from three held providers, for a StringProvider, a
 * TimeInfo and a PlayableFactory. get() fetches one value from each, and newInstance passes them
 * to the constructor, while create() just stores the providers in a new factory.
 */
package cz.garrolix.android.screens.detail;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.playable.PlayableFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShadowOverlayUtils_Factory implements Factory<ShadowOverlayUtils> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public ShadowOverlayUtils_Factory(Provider<StringProvider> stringProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<PlayableFactory> playableFactoryProvider) {
    this.stringProvider = stringProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  @Override
  public ShadowOverlayUtils get() {
    // A new ShadowOverlayUtils is built on every call; the providers are asked in the order
    // strings, time info, then playable factory, matching the constructor's parameters.
    return newInstance(stringProvider.get(), timeInfoProvider.get(), playableFactoryProvider.get());
  }

  public static ShadowOverlayUtils_Factory create(Provider<StringProvider> stringProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<PlayableFactory> playableFactoryProvider) {
    return new ShadowOverlayUtils_Factory(stringProvider, timeInfoProvider, playableFactoryProvider);
  }

  /**
   * Static so a caller with the three objects in hand can skip the providers.
   */
  public static ShadowOverlayUtils newInstance(StringProvider stringProvider, TimeInfo timeInfo,
      PlayableFactory playableFactory) {
    return new ShadowOverlayUtils(stringProvider, timeInfo, playableFactory);
  }
}
