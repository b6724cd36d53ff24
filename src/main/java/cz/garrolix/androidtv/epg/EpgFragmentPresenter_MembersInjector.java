/*
 * Gives an EpgFragmentPresenter its EpgRepository. The stored provider is asked for a value on
 * each injectMembers call, and the static injectEpgRepository writes it straight into the
 * presenter's field; passing null clears that field.
 */
package cz.garrolix.androidtv.epg;

import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpgFragmentPresenter_MembersInjector implements MembersInjector<EpgFragmentPresenter> {
  private final Provider<EpgRepository> epgRepositoryProvider;

  public EpgFragmentPresenter_MembersInjector(Provider<EpgRepository> epgRepositoryProvider) {
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  public static MembersInjector<EpgFragmentPresenter> create(
      Provider<EpgRepository> epgRepositoryProvider) {
    return new EpgFragmentPresenter_MembersInjector(epgRepositoryProvider);
  }

  @Override
  public void injectMembers(EpgFragmentPresenter instance) {
    // Whether get returns a shared repository or a new one depends on the binding's scope, not on
    // this class.
    injectEpgRepository(instance, epgRepositoryProvider.get());
  }

  public static void injectEpgRepository(EpgFragmentPresenter instance,
      EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }
}
