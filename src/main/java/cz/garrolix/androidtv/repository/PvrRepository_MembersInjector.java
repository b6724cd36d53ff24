/*
 * Sets PvrRepository's mApi field from a Provider. injectMembers asks the provider for an ApiCalls
 * on each call and assigns it through the static injectMApi. create only stores the provider and
 * requests nothing from it.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PvrRepository_MembersInjector implements MembersInjector<PvrRepository> {
  private final Provider<ApiCalls> mApiProvider;

  public PvrRepository_MembersInjector(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<PvrRepository> create(Provider<ApiCalls> mApiProvider) {
    return new PvrRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(PvrRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(PvrRepository instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
