/*
 * Dagger MembersInjector that fills PvrGridFragmentPresenter's two @Inject repository fields from
 * providers. injectMembers takes one value from each provider and assigns it straight to the
 * non-private fields, so this class must stay in the presenter's package.
 */
package cz.garrolix.androidtv.pvr;

import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PvrGridFragmentPresenter_MembersInjector implements MembersInjector<PvrGridFragmentPresenter> {
  private final Provider<PvrRepository> mPvrRepositoryProvider;

  private final Provider<PlaylistRepository> mPlaylistRepositoryProvider;

  public PvrGridFragmentPresenter_MembersInjector(Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider) {
    this.mPvrRepositoryProvider = mPvrRepositoryProvider;
    this.mPlaylistRepositoryProvider = mPlaylistRepositoryProvider;
  }

  public static MembersInjector<PvrGridFragmentPresenter> create(
      Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider) {
    return new PvrGridFragmentPresenter_MembersInjector(mPvrRepositoryProvider, mPlaylistRepositoryProvider);
  }

  @Override
  public void injectMembers(PvrGridFragmentPresenter instance) {
    // Each get follows the provider's scope, so the instance may be new or shared; it is assigned
    // as returned.
    injectMPvrRepository(instance, mPvrRepositoryProvider.get());
    injectMPlaylistRepository(instance, mPlaylistRepositoryProvider.get());
  }

  // Static setters let a single field be set without an injector instance, as the fragment's
  // injector does with its base class.
  public static void injectMPvrRepository(PvrGridFragmentPresenter instance,
      PvrRepository mPvrRepository) {
    instance.mPvrRepository = mPvrRepository;
  }

  public static void injectMPlaylistRepository(PvrGridFragmentPresenter instance,
      PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }
}
