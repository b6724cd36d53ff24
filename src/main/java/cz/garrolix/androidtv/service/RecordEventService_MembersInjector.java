/*
 * Dagger members injector for RecordEventService that holds providers for the API client and the
 * PVR repository and, on each injectMembers call, takes one instance from each and writes it into
 * the matching package-visible field.
 */
package cz.garrolix.androidtv.service;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.PvrRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordEventService_MembersInjector implements MembersInjector<RecordEventService> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<PvrRepository> mPvrRepositoryProvider;

  public RecordEventService_MembersInjector(Provider<ApiCalls> mApiProvider, Provider<PvrRepository> mPvrRepositoryProvider) {
    this.mApiProvider = mApiProvider;
    this.mPvrRepositoryProvider = mPvrRepositoryProvider;
  }

  public static MembersInjector<RecordEventService> create(Provider<ApiCalls> mApiProvider, Provider<PvrRepository> mPvrRepositoryProvider) {
    return new RecordEventService_MembersInjector(mApiProvider, mPvrRepositoryProvider);
  }

  @Override
  public void injectMembers(RecordEventService instance) {
    // The API client is set first, then the repository; both must be present before any
    // RecordEventService method is called, because every one uses both.
    injectMApi(instance, mApiProvider.get());
    injectMPvrRepository(instance, mPvrRepositoryProvider.get());
  }

  public static void injectMApi(RecordEventService instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMPvrRepository(RecordEventService instance, PvrRepository mPvrRepository) {
    instance.mPvrRepository = mPvrRepository;
  }
}
