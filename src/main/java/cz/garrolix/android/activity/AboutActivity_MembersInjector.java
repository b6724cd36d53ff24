/*
 * Fills the six injected fields of an AboutActivity from Dagger providers. The constructor or
 * create() keeps one provider per field. injectMembers then calls each provider's get() once and
 * passes the value to the matching static inject method, which assigns it straight into the
 * activity's non-private field. The static methods also let other code set a single field without
 * running the whole injector.
 */
package cz.garrolix.android.activity;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  // Its setter carries @Named("backArrow"), so this provider feeds the activity field with that
  // qualifier, not an unqualified VectorDrawableCompat.
  private final Provider<VectorDrawableCompat> backArrowProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  private final Provider<StringProvider> stringProvider;

  // Providers are only stored here; no dependency is resolved until injectMembers runs.
  public AboutActivity_MembersInjector(Provider<VectorDrawableCompat> backArrowProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<StringProvider> stringProvider) {
    this.backArrowProvider = backArrowProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.restartWrapperProvider = restartWrapperProvider;
    this.stringProvider = stringProvider;
  }

  // Same as calling the constructor with the arguments in the same order, but the result is typed
  // as the MembersInjector interface.
  public static MembersInjector<AboutActivity> create(
      Provider<VectorDrawableCompat> backArrowProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<RestartWrapper> restartWrapperProvider,
      Provider<StringProvider> stringProvider) {
    return new AboutActivity_MembersInjector(backArrowProvider, toastFactoryProvider, appPreferencesProvider, accountInfoProvider, restartWrapperProvider, stringProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Fields are set in this order, with one get() per field per call. If a provider throws, the
    // fields before it stay assigned and the remaining ones are left untouched.
    injectBackArrow(instance, backArrowProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
    injectRestartWrapper(instance, restartWrapperProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  // The signature annotation names the exact field this method writes, and @Named repeats that
  // field's qualifier.
  @InjectedFieldSignature("cz.garrolix.android.activity.AboutActivity.backArrow")
  @Named("backArrow")
  public static void injectBackArrow(AboutActivity instance, VectorDrawableCompat backArrow) {
    // Plain assignment with no null check, so a null from the provider is stored as null.
    instance.backArrow = backArrow;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.AboutActivity.toastFactory")
  public static void injectToastFactory(AboutActivity instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.AboutActivity.appPreferences")
  public static void injectAppPreferences(AboutActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.AboutActivity.accountInfo")
  public static void injectAccountInfo(AboutActivity instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.AboutActivity.restartWrapper")
  public static void injectRestartWrapper(AboutActivity instance, RestartWrapper restartWrapper) {
    instance.restartWrapper = restartWrapper;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.AboutActivity.stringProvider")
  public static void injectStringProvider(AboutActivity instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
