/*
 * Supplies CardUtils objects to Dagger by holding providers for a StringProvider, a PinInfo and a
 * TimeInfo and, on each get(), fetching one of each and handing them to the CardUtils constructor
 * through newInstance.
 */
package cz.garrolix.android.screens.detail;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardUtils_Factory implements Factory<CardUtils> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  public CardUtils_Factory(Provider<StringProvider> stringProvider,
      Provider<PinInfo> pinInfoProvider, Provider<TimeInfo> timeInfoProvider) {
    this.stringProvider = stringProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  @Override
  public CardUtils get() {
    // Dependencies are fetched in constructor order (strings, pin info, time info), so a provider
    // that throws stops creation before CardUtils is built.
    return newInstance(stringProvider.get(), pinInfoProvider.get(), timeInfoProvider.get());
  }

  public static CardUtils_Factory create(Provider<StringProvider> stringProvider,
      Provider<PinInfo> pinInfoProvider, Provider<TimeInfo> timeInfoProvider) {
    return new CardUtils_Factory(stringProvider, pinInfoProvider, timeInfoProvider);
  }

  /**
   * Static so callers that already hold the three objects can build CardUtils without providers.
   */
  public static CardUtils newInstance(StringProvider stringProvider, PinInfo pinInfo,
      TimeInfo timeInfo) {
    return new CardUtils(stringProvider, pinInfo, timeInfo);
  }
}
