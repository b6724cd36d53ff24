/*
 * A Dagger members injector that sets ProgramCardsPresenter's mEpgRepository field, taking the
 * value from its provider each time injectMembers runs.
 */
package cz.garrolix.androidtv.presenter;

import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramCardsPresenter_MembersInjector implements MembersInjector<ProgramCardsPresenter> {
  private final Provider<EpgRepository> mEpgRepositoryProvider;

  public ProgramCardsPresenter_MembersInjector(Provider<EpgRepository> mEpgRepositoryProvider) {
    this.mEpgRepositoryProvider = mEpgRepositoryProvider;
  }

  public static MembersInjector<ProgramCardsPresenter> create(
      Provider<EpgRepository> mEpgRepositoryProvider) {
    return new ProgramCardsPresenter_MembersInjector(mEpgRepositoryProvider);
  }

  @Override
  public void injectMembers(ProgramCardsPresenter instance) {
    // Asks the provider for a repository on every injection call.
    injectMEpgRepository(instance, mEpgRepositoryProvider.get());
  }

  public static void injectMEpgRepository(
      ProgramCardsPresenter instance,
      EpgRepository mEpgRepository) {
    // Assigns the package-private field directly, so this class must share the presenter's
    // package.
    instance.mEpgRepository = mEpgRepository;
  }
}
