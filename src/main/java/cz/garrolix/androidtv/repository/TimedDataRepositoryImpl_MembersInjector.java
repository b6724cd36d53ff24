/*
 * Sets both injected fields of TimedDataRepositoryImpl from providers. injectMembers assigns mApi
 * first and mTimeShiftRepository second, calling each provider's get once per injection.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimedDataRepositoryImpl_MembersInjector
    implements MembersInjector<TimedDataRepositoryImpl> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<TimeShiftRepository> mTimeShiftRepositoryProvider;

  public TimedDataRepositoryImpl_MembersInjector(
      Provider<ApiCalls> mApiProvider, Provider<TimeShiftRepository> mTimeShiftRepositoryProvider) {
    this.mApiProvider = mApiProvider;
    this.mTimeShiftRepositoryProvider = mTimeShiftRepositoryProvider;
  }

  public static MembersInjector<TimedDataRepositoryImpl> create(
      Provider<ApiCalls> mApiProvider, Provider<TimeShiftRepository> mTimeShiftRepositoryProvider) {
    // create only stores the two providers; nothing is requested from them until injectMembers
    // runs.
    return new TimedDataRepositoryImpl_MembersInjector(mApiProvider, mTimeShiftRepositoryProvider);
  }

  @Override
  public void injectMembers(TimedDataRepositoryImpl instance) {
    // The order does not matter to the target: getDataFromApi reads mApi and getStartOver reads
    // mTimeShiftRepository, and neither runs during injection.
    injectMApi(instance, mApiProvider.get());
    injectMTimeShiftRepository(instance, mTimeShiftRepositoryProvider.get());
  }

  public static void injectMApi(TimedDataRepositoryImpl instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMTimeShiftRepository(
      TimedDataRepositoryImpl instance, TimeShiftRepository mTimeShiftRepository) {
    instance.mTimeShiftRepository = mTimeShiftRepository;
  }
}
