/*
 * Builds ActivateVoucherViewModel instances for Dagger: get() takes a VoucherRepository and a
 * StringProvider from its two Providers and hands them to newInstance, which calls the constructor
 * in that argument order.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.VoucherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateVoucherViewModel_Factory implements Factory<ActivateVoucherViewModel> {
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  private final Provider<StringProvider> stringProvider;

  public ActivateVoucherViewModel_Factory(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ActivateVoucherViewModel get() {
    // A new view model is created on every get(); this factory keeps no instance.
    return newInstance(voucherRepositoryProvider.get(), stringProvider.get());
  }

  public static ActivateVoucherViewModel_Factory create(
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<StringProvider> stringProvider) {
    return new ActivateVoucherViewModel_Factory(voucherRepositoryProvider, stringProvider);
  }

  /**
   * Because this method is static, a view model can be built from ready dependencies without any
   * Provider or factory object.
   */
  public static ActivateVoucherViewModel newInstance(VoucherRepository voucherRepository,
      StringProvider stringProvider) {
    return new ActivateVoucherViewModel(voucherRepository, stringProvider);
  }
}
