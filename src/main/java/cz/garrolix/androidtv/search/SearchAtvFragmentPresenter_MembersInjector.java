/*
 * Fills the four injected fields of SearchAtvFragmentPresenter from providers. injectMembers asks
 * each provider for a value at call time and assigns it straight to the field. For that reason the
 * presenter's injected fields are package-visible rather than private. The static per-field
 * methods set a single field from a value the caller already has, with no provider involved.
 */
package cz.garrolix.androidtv.search;

import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.util.PinInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAtvFragmentPresenter_MembersInjector
    implements MembersInjector<SearchAtvFragmentPresenter> {
  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<ProgramRepository> mProgramRepositoryProvider;

  private final Provider<PlaylistRepository> mPlaylistRepositoryProvider;

  private final Provider<VodRepository> mVodRepositoryProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public SearchAtvFragmentPresenter_MembersInjector(
      Provider<PinInfo> pinInfoProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider) {
    this.pinInfoProvider = pinInfoProvider;
    this.mProgramRepositoryProvider = mProgramRepositoryProvider;
    this.mPlaylistRepositoryProvider = mPlaylistRepositoryProvider;
    this.mVodRepositoryProvider = mVodRepositoryProvider;
  }

  public static MembersInjector<SearchAtvFragmentPresenter> create(
      Provider<PinInfo> pinInfoProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider) {
    return new SearchAtvFragmentPresenter_MembersInjector(
        pinInfoProvider,
        mProgramRepositoryProvider,
        mPlaylistRepositoryProvider,
        mVodRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchAtvFragmentPresenter instance) {
    // A provider is queried on every injectMembers call, so each injected instance gets whatever
    // that provider returns at that moment. The four assignments are independent, and their order
    // does not matter to the presenter's fields.
    injectPinInfo(instance, pinInfoProvider.get());
    injectMProgramRepository(instance, mProgramRepositoryProvider.get());
    injectMPlaylistRepository(instance, mPlaylistRepositoryProvider.get());
    injectMVodRepository(instance, mVodRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so this class has to sit in the presenter's package and the field
   * must not be private.
   */
  public static void injectPinInfo(SearchAtvFragmentPresenter instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectMProgramRepository(
      SearchAtvFragmentPresenter instance, ProgramRepository mProgramRepository) {
    instance.mProgramRepository = mProgramRepository;
  }

  public static void injectMPlaylistRepository(
      SearchAtvFragmentPresenter instance, PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }

  public static void injectMVodRepository(
      SearchAtvFragmentPresenter instance, VodRepository mVodRepository) {
    instance.mVodRepository = mVodRepository;
  }
}
