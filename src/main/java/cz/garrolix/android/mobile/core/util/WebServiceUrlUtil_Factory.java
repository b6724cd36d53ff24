/*
 * Creates WebServiceUrlUtil objects for Dagger. It keeps one provider for the base URL string and
 * one for the ApiSession, reads both on each get(), and passes them to the constructor through
 * newInstance.
 */
package cz.garrolix.android.mobile.core.util;

import cz.garrolix.androidapi.request.ApiSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebServiceUrlUtil_Factory implements Factory<WebServiceUrlUtil> {
  private final Provider<String> baseUrlProvider;

  private final Provider<ApiSession> apiSessionProvider;

  public WebServiceUrlUtil_Factory(
      Provider<String> baseUrlProvider, Provider<ApiSession> apiSessionProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.apiSessionProvider = apiSessionProvider;
  }

  @Override
  public WebServiceUrlUtil get() {
    // This method makes a new object on every call, and the @Singleton scope is not enforced here.
    return newInstance(baseUrlProvider.get(), apiSessionProvider.get());
  }

  public static WebServiceUrlUtil_Factory create(
      Provider<String> baseUrlProvider, Provider<ApiSession> apiSessionProvider) {
    return new WebServiceUrlUtil_Factory(baseUrlProvider, apiSessionProvider);
  }

  public static WebServiceUrlUtil newInstance(String baseUrl, ApiSession apiSession) {
    return new WebServiceUrlUtil(baseUrl, apiSession);
  }
}
