/*
 * Dagger members injector that fills the two injectable fields of ProgramProvider, the program
 * repository and the API client, from providers handed in at construction. injectMembers takes one
 * instance from each provider and writes it through the static helpers, which assign the
 * package-visible fields directly.
 */
package cz.garrolix.androidtv.searchable;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.ProgramRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramProvider_MembersInjector implements MembersInjector<ProgramProvider> {
  private final Provider<ProgramRepository> mProgramRepositoryProvider;

  private final Provider<ApiCalls> mApiProvider;

  public ProgramProvider_MembersInjector(Provider<ProgramRepository> mProgramRepositoryProvider, Provider<ApiCalls> mApiProvider) {
    this.mProgramRepositoryProvider = mProgramRepositoryProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ProgramProvider> create(Provider<ProgramRepository> mProgramRepositoryProvider, Provider<ApiCalls> mApiProvider) {
    return new ProgramProvider_MembersInjector(mProgramRepositoryProvider, mApiProvider);
  }

  @Override
  public void injectMembers(ProgramProvider instance) {
    // The repository is set before the API client, and get() is called on every injection, so each
    // instance received depends on how that provider is bound.
    injectMProgramRepository(instance, mProgramRepositoryProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMProgramRepository(ProgramProvider instance, ProgramRepository mProgramRepository) {
    instance.mProgramRepository = mProgramRepository;
  }

  public static void injectMApi(ProgramProvider instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
