/*
 * Creates AccountInfo objects for Dagger by asking the stored AccountManager provider for a
 * manager on each get() and passing it to the AccountInfo constructor through newInstance.
 */
package cz.garrolix.android.mobile.core.account;

import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfo_Factory implements Factory<AccountInfo> {
  private final Provider<AccountManager> accountManagerProvider;

  public AccountInfo_Factory(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AccountInfo get() {
    // No caching happens here, so every call creates a new AccountInfo.
    return newInstance(accountManagerProvider.get());
  }

  public static AccountInfo_Factory create(Provider<AccountManager> accountManagerProvider) {
    return new AccountInfo_Factory(accountManagerProvider);
  }

  public static AccountInfo newInstance(AccountManager accountManager) {
    return new AccountInfo(accountManager);
  }
}
