/*
 * Builds LeftDrawerViewModel instances for Dagger: get() takes one AccountInfo and one Preferences
 * from the stored providers, account first, and passes them through newInstance to the
 * constructor. create and the constructor are interchangeable.
 */
package cz.garrolix.android.screens.left_drawer;

import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LeftDrawerViewModel_Factory implements Factory<LeftDrawerViewModel> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<Preferences> preferencesProvider;

  public LeftDrawerViewModel_Factory(Provider<AccountInfo> accountInfoProvider,
      Provider<Preferences> preferencesProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call creates a new view model; if the account provider throws, preferences are never
   * asked.
   */
  @Override
  public LeftDrawerViewModel get() {
    return newInstance(accountInfoProvider.get(), preferencesProvider.get());
  }

  public static LeftDrawerViewModel_Factory create(Provider<AccountInfo> accountInfoProvider,
      Provider<Preferences> preferencesProvider) {
    return new LeftDrawerViewModel_Factory(accountInfoProvider, preferencesProvider);
  }

  public static LeftDrawerViewModel newInstance(AccountInfo accountInfo,
      Preferences preferences) {
    return new LeftDrawerViewModel(accountInfo, preferences);
  }
}
