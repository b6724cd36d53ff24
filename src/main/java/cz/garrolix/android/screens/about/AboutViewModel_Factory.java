/*
 * Builds AboutViewModel instances for Dagger from seven providers. The constructor only stores the
 * providers. Each get() call pulls one value from every provider, in parameter order from the app
 * context to MainRxBus, and hands them to newInstance, which calls the view model constructor.
 * create is a static alias for the constructor, and newInstance can also be called directly with
 * values already in hand.
 */
package cz.garrolix.android.screens.about;

import android.content.Context;

import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.utils.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  /**
   * Fields hold the providers rather than their values, so nothing is resolved until get() runs; a
   * null provider fails only there, with a NullPointerException.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public AboutViewModel_Factory(Provider<Context> appContextProvider,
      Provider<StringProvider> stringProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<RestartWrapper> restartWrapperProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<Preferences> preferencesProvider, Provider<MainRxBus> mainRxBusProvider) {
    this.appContextProvider = appContextProvider;
    this.stringProvider = stringProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.restartWrapperProvider = restartWrapperProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  /**
   * Java evaluates the arguments left to right, so if one provider throws, the providers after it
   * are never asked and no view model is created. Each successful call builds a separate
   * AboutViewModel.
   */
  @Override
  public AboutViewModel get() {
    return newInstance(appContextProvider.get(), stringProvider.get(), accountInfoProvider.get(), restartWrapperProvider.get(), toastFactoryProvider.get(), preferencesProvider.get(), mainRxBusProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<StringProvider> stringProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<RestartWrapper> restartWrapperProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<Preferences> preferencesProvider, Provider<MainRxBus> mainRxBusProvider) {
    return new AboutViewModel_Factory(appContextProvider, stringProvider, accountInfoProvider, restartWrapperProvider, toastFactoryProvider, preferencesProvider, mainRxBusProvider);
  }

  /**
   * Skips the providers entirely: the caller supplies all seven values, and they pass unchanged
   * into the constructor.
   */
  public static AboutViewModel newInstance(Context appContext, StringProvider stringProvider,
      AccountInfo accountInfo, RestartWrapper restartWrapper, ToastFactory toastFactory,
      Preferences preferences, MainRxBus mainRxBus) {
    return new AboutViewModel(appContext, stringProvider, accountInfo, restartWrapper, toastFactory, preferences, mainRxBus);
  }
}
