/*
 * Dagger members injector that fills the package-visible mApi field of a StvAccountAuthenticator
 * with the ApiCalls its provider returns. injectMembers asks the provider again on each call, and
 * the static injectMApi assigns a value it is given directly.
 */
package cz.garrolix.androidtv.account.authenticator;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StvAccountAuthenticator_MembersInjector implements MembersInjector<StvAccountAuthenticator> {
  private final Provider<ApiCalls> mApiProvider;

  public StvAccountAuthenticator_MembersInjector(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<StvAccountAuthenticator> create(Provider<ApiCalls> mApiProvider) {
    return new StvAccountAuthenticator_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(StvAccountAuthenticator instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(StvAccountAuthenticator instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
