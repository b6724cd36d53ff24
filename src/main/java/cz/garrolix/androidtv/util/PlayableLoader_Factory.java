/*
 * Dagger factory for PlayableLoader, which takes four repositories: PlaylistRepository,
 * PvrRepository, EpgRepository and VodRepository. get asks each of the four stored providers for a
 * value and passes the results to the PlayableLoader constructor. Each call therefore yields a new
 * loader built from whatever the providers return at that moment. create wraps four providers in a
 * new factory, and newInstance constructs a loader directly from four repository values.
 */
package cz.garrolix.androidtv.util;

import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayableLoader_Factory implements Factory<PlayableLoader> {
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  public PlayableLoader_Factory(Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider) {
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public PlayableLoader get() {
    // The providers are read in the constructor's parameter order: playlist, pvr, epg, then vod.
    // Each get call asks all four again, even if a loader was built before.
    return new PlayableLoader(playlistRepositoryProvider.get(), pvrRepositoryProvider.get(), epgRepositoryProvider.get(), vodRepositoryProvider.get());
  }

  public static PlayableLoader_Factory create(
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider) {
    return new PlayableLoader_Factory(playlistRepositoryProvider, pvrRepositoryProvider, epgRepositoryProvider, vodRepositoryProvider);
  }

  public static PlayableLoader newInstance(PlaylistRepository playlistRepository,
      PvrRepository pvrRepository, EpgRepository epgRepository, VodRepository vodRepository) {
    return new PlayableLoader(playlistRepository, pvrRepository, epgRepository, vodRepository);
  }
}
