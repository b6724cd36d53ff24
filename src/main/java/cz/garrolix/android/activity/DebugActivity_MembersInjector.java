/*
 * Fills the nine injected fields of a DebugActivity. The constructor or create() keeps one
 * provider per field. injectMembers asks each provider for a value once per call and hands it to a
 * static setter that writes the activity's package-visible field directly. Three setters repeat
 * @Named qualifiers, for the two File directories and the timer, so each value matches its named
 * field.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.io.File;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  // Named like the field it fills, without a Provider suffix; it supplies the NetInfoProvider
  // whose mobile-data flag the debug screen sets.
  private final Provider<NetInfoProvider> netInfoProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  // Both directory providers share the type Provider<File>, so only constructor position keeps
  // them apart. Swapping the cacheDirProvider and httpCacheDirProvider arguments would still
  // compile and point each delete button at the other directory.
  private final Provider<File> cacheDirProvider;

  private final Provider<File> httpCacheDirProvider;

  private final Provider<UiConstantsProvider> uiConstantsProvider;

  // Supplies the timer whose interval the debug screen shortens to 10000 ms.
  private final Provider<SimpleRepeatedTimer> mobileDataTimerProvider;

  private final Provider<RestartWrapper> restartWrapperProvider;

  // Nothing is resolved here; the providers are only kept, in the parameter order that create()
  // also uses.
  public DebugActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<NetInfoProvider> netInfoProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<File> cacheDirProvider, Provider<File> httpCacheDirProvider,
      Provider<UiConstantsProvider> uiConstantsProvider,
      Provider<SimpleRepeatedTimer> mobileDataTimerProvider,
      Provider<RestartWrapper> restartWrapperProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.netInfoProvider = netInfoProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.httpCacheDirProvider = httpCacheDirProvider;
    this.uiConstantsProvider = uiConstantsProvider;
    this.mobileDataTimerProvider = mobileDataTimerProvider;
    this.restartWrapperProvider = restartWrapperProvider;
  }

  public static MembersInjector<DebugActivity> create(Provider<AppPreferences> appPreferencesProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<NetInfoProvider> netInfoProvider, Provider<ToastFactory> toastFactoryProvider,
      Provider<File> cacheDirProvider, Provider<File> httpCacheDirProvider,
      Provider<UiConstantsProvider> uiConstantsProvider,
      Provider<SimpleRepeatedTimer> mobileDataTimerProvider,
      Provider<RestartWrapper> restartWrapperProvider) {
    // Passes the arguments in the constructor's order and returns the result typed as the
    // MembersInjector interface.
    return new DebugActivity_MembersInjector(appPreferencesProvider, preferenceUtil2Provider, netInfoProvider, toastFactoryProvider, cacheDirProvider, httpCacheDirProvider, uiConstantsProvider, mobileDataTimerProvider, restartWrapperProvider);
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    // The assignment order differs from the field order in DebugActivity. Each value is fetched
    // just before its setter runs, so a provider that throws leaves the later fields, such as
    // restartWrapper, unset.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    injectNetInfoProvider(instance, netInfoProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectCacheDir(instance, cacheDirProvider.get());
    injectHttpCacheDir(instance, httpCacheDirProvider.get());
    injectUiConstantsProvider(instance, uiConstantsProvider.get());
    injectMobileDataTimer(instance, mobileDataTimerProvider.get());
    injectRestartWrapper(instance, restartWrapperProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.DebugActivity.appPreferences")
  public static void injectAppPreferences(DebugActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.DebugActivity.preferenceUtil2")
  public static void injectPreferenceUtil2(DebugActivity instance,
      PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.DebugActivity.netInfoProvider")
  public static void injectNetInfoProvider(DebugActivity instance,
      NetInfoProvider netInfoProvider) {
    instance.netInfoProvider = netInfoProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.DebugActivity.toastFactory")
  public static void injectToastFactory(DebugActivity instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  // The signature annotation names the target field, and @Named repeats that field's qualifier.
  @InjectedFieldSignature("cz.garrolix.android.activity.DebugActivity.cacheDir")
  @Named("cacheDir")
  public static void injectCacheDir(DebugActivity instance, File cacheDir) {
    instance.cacheDir = cacheDir;
  }

  // Writes the directory that the debug screen's delete-HTTP-cache button removes.
  @InjectedFieldSignature("cz.garrolix.android.activity.DebugActivity.httpCacheDir")
  @Named("httpCacheDir")
  public static void injectHttpCacheDir(DebugActivity instance, File httpCacheDir) {
    instance.httpCacheDir = httpCacheDir;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.DebugActivity.uiConstantsProvider")
  public static void injectUiConstantsProvider(DebugActivity instance,
      UiConstantsProvider uiConstantsProvider) {
    instance.uiConstantsProvider = uiConstantsProvider;
  }

  // Stores the timer object as returned; the activity later changes the interval on that same
  // object.
  @InjectedFieldSignature("cz.garrolix.android.activity.DebugActivity.mobileDataTimer")
  @Named("mobileDataTimer")
  public static void injectMobileDataTimer(DebugActivity instance,
      SimpleRepeatedTimer mobileDataTimer) {
    instance.mobileDataTimer = mobileDataTimer;
  }

  @InjectedFieldSignature("cz.garrolix.android.activity.DebugActivity.restartWrapper")
  public static void injectRestartWrapper(DebugActivity instance,
      RestartWrapper restartWrapper) {
    instance.restartWrapper = restartWrapper;
  }
}
