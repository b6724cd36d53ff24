/*
 * Sets VodRepository's mApi field from a Provider. injectMembers requests one ApiCalls per call
 * and assigns it through the static injectMApi. create stores the provider without calling it.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodRepository_MembersInjector implements MembersInjector<VodRepository> {
  private final Provider<ApiCalls> mApiProvider;

  public VodRepository_MembersInjector(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<VodRepository> create(Provider<ApiCalls> mApiProvider) {
    return new VodRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(VodRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(VodRepository instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
