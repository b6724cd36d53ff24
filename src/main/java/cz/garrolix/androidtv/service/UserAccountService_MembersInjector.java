/*
 * Dagger members injector for UserAccountService that takes one ApiCalls from its provider on each
 * injectMembers call and writes it into the mApi field through the static helper.
 */
package cz.garrolix.androidtv.service;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountService_MembersInjector implements MembersInjector<UserAccountService> {
  private final Provider<ApiCalls> mApiProvider;

  public UserAccountService_MembersInjector(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<UserAccountService> create(Provider<ApiCalls> mApiProvider) {
    return new UserAccountService_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(UserAccountService instance) {
    // Without this assignment the service's calls would dereference a null mApi.
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(UserAccountService instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
