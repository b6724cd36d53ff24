/*
 * Dagger factory that builds a VoucherViewModel from three providers: the repository, network info
 * and string provider. get resolves all three on every call and passes them to newInstance, so
 * each call yields a new view model rather than a cached one. create wraps providers for generated
 * component code, and newInstance lets callers construct a view model from values they already
 * hold.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.repository.VoucherRepository;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<StringProvider> stringProvider;

  public VoucherViewModel_Factory(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<NetInfo> netInfoProvider, Provider<StringProvider> stringProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.netInfoProvider = netInfoProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public VoucherViewModel get() {
    // Providers are resolved left to right in constructor argument order, so a provider that
    // throws stops construction before the view model exists.
    return newInstance(voucherRepositoryProvider.get(), netInfoProvider.get(), stringProvider.get());
  }

  public static VoucherViewModel_Factory create(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<NetInfo> netInfoProvider, Provider<StringProvider> stringProvider) {
    return new VoucherViewModel_Factory(voucherRepositoryProvider, netInfoProvider, stringProvider);
  }

  public static VoucherViewModel newInstance(VoucherRepository voucherRepository, NetInfo netInfo,
      StringProvider stringProvider) {
    return new VoucherViewModel(voucherRepository, netInfo, stringProvider);
  }
}
