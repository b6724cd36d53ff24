/*
 * Builds BaseApplication.CrashHandler objects for Dagger by taking each of the seven dependencies
 * from its Provider and passing them to the handler's constructor. create wraps the providers
 * once. get resolves all of them again on every call and hands them to newInstance, which callers
 * can also use directly when they already hold the values. Whether two handlers share an Api,
 * preferences or time source depends on how each provider is bound, not on this factory.
 */
package cz.garrolix.android;

import android.content.SharedPreferences;

import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseApplication_CrashHandler_Factory implements Factory<BaseApplication.CrashHandler> {
  private final Provider<Api> mApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  /**
   * Supplies the Thread.UncaughtExceptionHandler that is passed to the handler as its defaultUEH
   * argument; the binding decides which handler that is.
   */
  private final Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider;

  private final Provider<AppVersionUtil> mAppVersionUtilProvider;

  private final Provider<CollectorPreferences> mCollectorPreferencesProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  /**
   * Only stores the providers without calling them, so no dependency is looked up until get runs.
   */
  public BaseApplication_CrashHandler_Factory(Provider<Api> mApiProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<TimeInfo> timeInfoProvider) {
    this.mApiProvider = mApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.defaultUEHProvider = defaultUEHProvider;
    this.mAppVersionUtilProvider = mAppVersionUtilProvider;
    this.mCollectorPreferencesProvider = mCollectorPreferencesProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  @Override
  public BaseApplication.CrashHandler get() {
    // Providers are queried in the same order as the constructor parameters. If any provider
    // throws, get fails before a handler is built.
    return newInstance(
        mApiProvider.get(),
        accountInfoProvider.get(),
        mSharedPreferencesProvider.get(),
        defaultUEHProvider.get(),
        mAppVersionUtilProvider.get(),
        mCollectorPreferencesProvider.get(),
        timeInfoProvider.get());
  }

  public static BaseApplication_CrashHandler_Factory create(Provider<Api> mApiProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<TimeInfo> timeInfoProvider) {
    return new BaseApplication_CrashHandler_Factory(mApiProvider, accountInfoProvider, mSharedPreferencesProvider, defaultUEHProvider, mAppVersionUtilProvider, mCollectorPreferencesProvider, timeInfoProvider);
  }

  /**
   * Makes no null checks. Whatever values arrive, null included, go straight to the CrashHandler
   * constructor in this order.
   */
  public static BaseApplication.CrashHandler newInstance(Api mApi, AccountInfo accountInfo,
      SharedPreferences mSharedPreferences, Thread.UncaughtExceptionHandler defaultUEH,
      AppVersionUtil mAppVersionUtil, CollectorPreferences mCollectorPreferences,
      TimeInfo timeInfo) {
    return new BaseApplication.CrashHandler(mApi, accountInfo, mSharedPreferences, defaultUEH, mAppVersionUtil, mCollectorPreferences, timeInfo);
  }
}
