/*
 * Dagger factory that builds PvrButtonAdapter objects from a StringProvider that a Provider
 * supplies.
 */
package cz.garrolix.android.screens.pvr.buttons;

import cz.garrolix.android.common.translations.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvrButtonAdapter_Factory implements Factory<PvrButtonAdapter> {
  private final Provider<StringProvider> stringProvider;

  public PvrButtonAdapter_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public PvrButtonAdapter get() {
    // Asks the provider for a StringProvider on each call, so each get() yields a new adapter;
    // whether the StringProvider is shared depends on the provider.
    return newInstance(stringProvider.get());
  }

  public static PvrButtonAdapter_Factory create(Provider<StringProvider> stringProvider) {
    return new PvrButtonAdapter_Factory(stringProvider);
  }

  /**
   * Builds an adapter straight from a StringProvider the caller already holds, without going
   * through a Provider.
   */
  public static PvrButtonAdapter newInstance(StringProvider stringProvider) {
    return new PvrButtonAdapter(stringProvider);
  }
}
