/*
 * Writes a RestartWrapper and a StringProvider into the fields of an ActivateVoucherFragment that
 * already exists. create() builds the injector from two Providers, and injectMembers() takes one
 * value from each and assigns it through the static inject methods.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.RestartWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateVoucherFragment_MembersInjector implements MembersInjector<ActivateVoucherFragment> {
  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<StringProvider> stringProvider;

  public ActivateVoucherFragment_MembersInjector(Provider<RestartWrapper> restartWrapperProvider,
      Provider<StringProvider> stringProvider) {
    this.restartWrapperProvider = restartWrapperProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ActivateVoucherFragment> create(
      Provider<RestartWrapper> restartWrapperProvider, Provider<StringProvider> stringProvider) {
    return new ActivateVoucherFragment_MembersInjector(restartWrapperProvider, stringProvider);
  }

  @Override
  public void injectMembers(ActivateVoucherFragment instance) {
    // restartWrapper is set before stringProvider, so if the first get() throws, neither field
    // changes.
    injectRestartWrapper(instance, restartWrapperProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectRestartWrapper(ActivateVoucherFragment instance,
      RestartWrapper restartWrapper) {
    // This is a direct field write, so the fragment field must not be private; both classes share
    // a package, which makes package-private access enough.
    instance.restartWrapper = restartWrapper;
  }

  public static void injectStringProvider(ActivateVoucherFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
