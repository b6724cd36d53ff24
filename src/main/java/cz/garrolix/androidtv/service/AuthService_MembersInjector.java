/*
 * Dagger members injector for AuthService; injectMembers fetches one ApiCalls from the provider
 * and assigns it to the package-visible mApi field through the static helper.
 */
package cz.garrolix.androidtv.service;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthService_MembersInjector implements MembersInjector<AuthService> {
  private final Provider<ApiCalls> mApiProvider;

  public AuthService_MembersInjector(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<AuthService> create(Provider<ApiCalls> mApiProvider) {
    return new AuthService_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(AuthService instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(AuthService instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
