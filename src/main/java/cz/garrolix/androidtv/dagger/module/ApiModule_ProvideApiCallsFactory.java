/*
 * Dagger factory that yields the ApiCalls instance. get() resolves the application Context and
 * PreferenceUtil2 from their providers and passes them with the module to the static
 * provideApiCalls. Every call reaches the module method, which runs init again on the shared
 * ApiCalls instance. Building it only once therefore depends on the component applying the
 * @Singleton scope around this factory.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.util.PreferenceUtil2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiCallsFactory implements Factory<ApiCalls> {
  private final ApiModule module;

  private final Provider<Context> appContextProvider;

  /**
   * Gives the module the stored API URL; it is read each time the module method runs.
   */
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public ApiModule_ProvideApiCallsFactory(
      ApiModule module,
      Provider<Context> appContextProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  @Override
  public ApiCalls get() {
    return provideApiCalls(module, appContextProvider.get(), preferenceUtil2Provider.get());
  }

  public static ApiModule_ProvideApiCallsFactory create(
      ApiModule module,
      Provider<Context> appContextProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new ApiModule_ProvideApiCallsFactory(module, appContextProvider, preferenceUtil2Provider);
  }

  public static ApiCalls provideApiCalls(
      ApiModule instance, Context appContext, PreferenceUtil2 preferenceUtil2) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(instance.provideApiCalls(appContext, preferenceUtil2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
