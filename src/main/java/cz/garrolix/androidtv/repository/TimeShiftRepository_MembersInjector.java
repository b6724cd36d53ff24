/*
 * Sets TimeShiftRepository's mApi field from a Provider. injectMembers requests one ApiCalls per
 * call and assigns it through the static injectMApi. create stores the provider without calling
 * it.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeShiftRepository_MembersInjector
    implements MembersInjector<TimeShiftRepository> {
  private final Provider<ApiCalls> mApiProvider;

  public TimeShiftRepository_MembersInjector(Provider<ApiCalls> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<TimeShiftRepository> create(Provider<ApiCalls> mApiProvider) {
    return new TimeShiftRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TimeShiftRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(TimeShiftRepository instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
