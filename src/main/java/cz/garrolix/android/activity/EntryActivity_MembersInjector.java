/*
 * Fills nine fields of an existing EntryActivity from Dagger providers instead of constructing the
 * activity, because the activity object is created elsewhere and only needs its fields set. create
 * stores the providers. injectMembers resolves each one and routes it through a static inject
 * method that writes a single field. Until injectMembers runs, those fields keep their default
 * null, so the activity must be injected before it reads them. The static methods also let a
 * caller set one field on its own.
 */
package cz.garrolix.android.activity;

import android.accounts.AccountManager;

import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.account.AccountManagerUtil;
import cz.garrolix.android.mobile.core.account.AccountRetriever;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.util.CleanUtilImpl;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class EntryActivity_MembersInjector implements MembersInjector<EntryActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  private final Provider<AccountManagerUtil> accountManagerUtilProvider;

  private final Provider<AccountRetriever> accountRetrieverProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<NetInfo> netInfoProvider;

  /**
   * A plain String provider whose value comes from the binding qualified as accountType, since an
   * unqualified String could match any string binding.
   */
  private final Provider<String> accountTypeProvider;

  private final Provider<CleanUtilImpl> cleanUtilProvider;

  /**
   * Keeps the providers unresolved. Nothing is looked up until injectMembers is called, so one
   * injector can serve several activity instances with fresh lookups each time.
   */
  public EntryActivity_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider,
      Provider<AccountRetriever> accountRetrieverProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<NetInfo> netInfoProvider,
      Provider<String> accountTypeProvider, Provider<CleanUtilImpl> cleanUtilProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.accountManagerUtilProvider = accountManagerUtilProvider;
    this.accountRetrieverProvider = accountRetrieverProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.netInfoProvider = netInfoProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.cleanUtilProvider = cleanUtilProvider;
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class, so callers depend only
   * on injectMembers.
   */
  public static MembersInjector<EntryActivity> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<AccountPreferences> accountPreferencesProvider,
      Provider<AccountManagerUtil> accountManagerUtilProvider,
      Provider<AccountRetriever> accountRetrieverProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<NetInfo> netInfoProvider,
      Provider<String> accountTypeProvider, Provider<CleanUtilImpl> cleanUtilProvider) {
    return new EntryActivity_MembersInjector(accountManagerProvider, accountInfoProvider, accountPreferencesProvider, accountManagerUtilProvider, accountRetrieverProvider, mainRxBusProvider, netInfoProvider, accountTypeProvider, cleanUtilProvider);
  }

  @Override
  public void injectMembers(EntryActivity instance) {
    // Fields are set in this fixed order. If a provider throws, the earlier fields stay assigned
    // and the later ones stay null.
    injectAccountManager(instance, accountManagerProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
    injectAccountPreferences(instance, accountPreferencesProvider.get());
    injectAccountManagerUtil(instance, accountManagerUtilProvider.get());
    injectAccountRetriever(instance, accountRetrieverProvider.get());
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectNetInfo(instance, netInfoProvider.get());
    injectAccountType(instance, accountTypeProvider.get());
    injectCleanUtil(instance, cleanUtilProvider.get());
  }

  /**
   * Each inject method writes the field directly, so the EntryActivity field must not be private
   * and must be reachable from this package. Renaming or hiding it breaks these assignments.
   */
  public static void injectAccountManager(EntryActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAccountInfo(EntryActivity instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectAccountPreferences(EntryActivity instance,
      AccountPreferences accountPreferences) {
    instance.accountPreferences = accountPreferences;
  }

  public static void injectAccountManagerUtil(EntryActivity instance,
      AccountManagerUtil accountManagerUtil) {
    instance.accountManagerUtil = accountManagerUtil;
  }

  public static void injectAccountRetriever(EntryActivity instance,
      AccountRetriever accountRetriever) {
    instance.accountRetriever = accountRetriever;
  }

  public static void injectMainRxBus(EntryActivity instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  public static void injectNetInfo(EntryActivity instance, NetInfo netInfo) {
    instance.netInfo = netInfo;
  }

  /**
   * The qualifier ties this String to the accountType binding and keeps it apart from other String
   * values.
   */
  @Named("accountType")
  public static void injectAccountType(EntryActivity instance, String accountType) {
    instance.accountType = accountType;
  }

  /**
   * The binding requested here is the concrete CleanUtilImpl class, not an abstraction.
   */
  public static void injectCleanUtil(EntryActivity instance, CleanUtilImpl cleanUtil) {
    instance.cleanUtil = cleanUtil;
  }
}
