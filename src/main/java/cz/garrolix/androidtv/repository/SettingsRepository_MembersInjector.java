/*
 * Sets SettingsRepository's mApi field from a Provider. injectMembers requests one ApiCalls per
 * call and assigns it through the static injectMApi. create stores the provider without calling
 * it.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsRepository_MembersInjector
    implements MembersInjector<SettingsRepository> {
  private final Provider<ApiCalls> mApiProvider;

  public SettingsRepository_MembersInjector(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SettingsRepository> create(Provider<ApiCalls> mApiProvider) {
    return new SettingsRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(SettingsRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(SettingsRepository instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
