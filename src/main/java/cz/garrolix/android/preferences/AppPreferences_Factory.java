/*
 * Dagger factory that builds AppPreferences from a Context provider and three String providers.
 * Because the three strings share one type, their position alone decides which key each becomes:
 * mobile data warnings, then H.265, then screen orientation. get() resolves each provider once per
 * call and passes the values to newInstance. newInstance can call the package-private constructor
 * because it sits in the same package.
 */
package cz.garrolix.android.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<String> mobileDataWarningsKeyStrProvider;

  private final Provider<String> h265EnabledKeyStrProvider;

  private final Provider<String> screenOrientationKeyStrProvider;

  public AppPreferences_Factory(Provider<Context> contextProvider,
      Provider<String> mobileDataWarningsKeyStrProvider,
      Provider<String> h265EnabledKeyStrProvider,
      Provider<String> screenOrientationKeyStrProvider) {
    this.contextProvider = contextProvider;
    this.mobileDataWarningsKeyStrProvider = mobileDataWarningsKeyStrProvider;
    this.h265EnabledKeyStrProvider = h265EnabledKeyStrProvider;
    this.screenOrientationKeyStrProvider = screenOrientationKeyStrProvider;
  }

  @Override
  public AppPreferences get() {
    // Swapping two String providers here would still compile but would store settings under the
    // wrong keys.
    return newInstance(contextProvider.get(), mobileDataWarningsKeyStrProvider.get(), h265EnabledKeyStrProvider.get(), screenOrientationKeyStrProvider.get());
  }

  public static AppPreferences_Factory create(Provider<Context> contextProvider,
      Provider<String> mobileDataWarningsKeyStrProvider,
      Provider<String> h265EnabledKeyStrProvider,
      Provider<String> screenOrientationKeyStrProvider) {
    // Only wraps the providers; Context and key strings are resolved later, in get().
    return new AppPreferences_Factory(contextProvider, mobileDataWarningsKeyStrProvider, h265EnabledKeyStrProvider, screenOrientationKeyStrProvider);
  }

  public static AppPreferences newInstance(Context context, String mobileDataWarningsKeyStr,
      String h265EnabledKeyStr, String screenOrientationKeyStr) {
    return new AppPreferences(context, mobileDataWarningsKeyStr, h265EnabledKeyStr, screenOrientationKeyStr);
  }
}
