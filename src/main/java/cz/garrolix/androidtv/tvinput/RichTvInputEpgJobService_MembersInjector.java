/*
 * Fills the four injected fields of RichTvInputEpgJobService, taking one value from each provider
 * on every injectMembers call. The constructor and create only keep the providers. The static
 * setters assign the package-visible fields directly, so they only work from the same package.
 */
package cz.garrolix.androidtv.tvinput;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.util.TimeUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichTvInputEpgJobService_MembersInjector implements MembersInjector<RichTvInputEpgJobService> {
  /**
   * Providers rather than values are held, so nothing is resolved until injectMembers runs.
   */
  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<PlaylistRepository> mPlaylistRepositoryProvider;

  private final Provider<ProgramRepository> mProgramRepositoryProvider;

  private final Provider<ApiCalls> mApiProvider;

  public RichTvInputEpgJobService_MembersInjector(Provider<TimeUtil> timeUtilProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider, Provider<ApiCalls> mApiProvider) {
    this.timeUtilProvider = timeUtilProvider;
    this.mPlaylistRepositoryProvider = mPlaylistRepositoryProvider;
    this.mProgramRepositoryProvider = mProgramRepositoryProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<RichTvInputEpgJobService> create(Provider<TimeUtil> timeUtilProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider, Provider<ApiCalls> mApiProvider) {
    return new RichTvInputEpgJobService_MembersInjector(timeUtilProvider, mPlaylistRepositoryProvider, mProgramRepositoryProvider, mApiProvider);
  }

  @Override
  public void injectMembers(RichTvInputEpgJobService instance) {
    // Each get runs per injection, so whether repeated injections receive new or shared instances
    // depends on how each provider is scoped.
    injectTimeUtil(instance, timeUtilProvider.get());
    injectMPlaylistRepository(instance, mPlaylistRepositoryProvider.get());
    injectMProgramRepository(instance, mProgramRepositoryProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Each static setter writes a single field without going through any provider.
   */
  public static void injectTimeUtil(RichTvInputEpgJobService instance, TimeUtil timeUtil) {
    instance.timeUtil = timeUtil;
  }

  public static void injectMPlaylistRepository(RichTvInputEpgJobService instance,
      PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }

  public static void injectMProgramRepository(RichTvInputEpgJobService instance,
      ProgramRepository mProgramRepository) {
    instance.mProgramRepository = mProgramRepository;
  }

  public static void injectMApi(RichTvInputEpgJobService instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }
}
