/*
 * Fills the stringProvider and mainRxBus fields of a DetailRootFragment that already exists, for
 * Dagger: injectMembers pulls one value from each stored provider and passes it to the matching
 * static setter.
 */
package cz.garrolix.android.screens.detail;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DetailRootFragment_MembersInjector implements MembersInjector<DetailRootFragment> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public DetailRootFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    this.stringProvider = stringProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  public static MembersInjector<DetailRootFragment> create(
      Provider<StringProvider> stringProvider, Provider<MainRxBus> mainRxBusProvider) {
    return new DetailRootFragment_MembersInjector(stringProvider, mainRxBusProvider);
  }

  /**
   * The string provider is set before the bus. Every call asks the providers again and overwrites
   * whatever the fragment held, so running it twice replaces both values.
   */
  @Override
  public void injectMembers(DetailRootFragment instance) {
    injectStringProvider(instance, stringProvider.get());
    injectMainRxBus(instance, mainRxBusProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the fragment's field must be visible from
   * this package.
   */
  public static void injectStringProvider(DetailRootFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectMainRxBus(DetailRootFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }
}
