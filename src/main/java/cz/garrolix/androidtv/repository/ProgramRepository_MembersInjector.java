/*
 * Sets ProgramRepository's API client from a provider. injectMembers asks the provider on every
 * call, and the static injectMApi assigns the field directly for callers that already hold a
 * client.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramRepository_MembersInjector implements MembersInjector<ProgramRepository> {
  private final Provider<ApiCalls> mApiProvider;

  public ProgramRepository_MembersInjector(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ProgramRepository> create(Provider<ApiCalls> mApiProvider) {
    return new ProgramRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ProgramRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(ProgramRepository instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
