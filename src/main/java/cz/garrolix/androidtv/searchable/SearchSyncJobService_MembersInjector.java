/*
 * Dagger members injector for SearchSyncJobService that takes one EpgRepository from its provider
 * on each injectMembers call and stores it in the service's package-visible field through the
 * static helper.
 */
package cz.garrolix.androidtv.searchable;

import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSyncJobService_MembersInjector implements MembersInjector<SearchSyncJobService> {
  private final Provider<EpgRepository> mEpgRepositoryProvider;

  public SearchSyncJobService_MembersInjector(Provider<EpgRepository> mEpgRepositoryProvider) {
    this.mEpgRepositoryProvider = mEpgRepositoryProvider;
  }

  public static MembersInjector<SearchSyncJobService> create(Provider<EpgRepository> mEpgRepositoryProvider) {
    return new SearchSyncJobService_MembersInjector(mEpgRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchSyncJobService instance) {
    // get() is called once per injection, so each service receives whatever the provider binding
    // returns at that moment.
    injectMEpgRepository(instance, mEpgRepositoryProvider.get());
  }

  public static void injectMEpgRepository(SearchSyncJobService instance, EpgRepository mEpgRepository) {
    instance.mEpgRepository = mEpgRepository;
  }
}
