/*
 * Sets the injected fields of TvFragmentPresenter. It first fills the fields declared on
 * ChannelFragmentPresenter through that class's static injector methods, then the two declared
 * here. Each field receives the result of its own provider.get() call at injection time. The
 * static inject methods let the parent class and this class assign fields without an injector
 * instance.
 */
package cz.garrolix.androidtv.tv;

import cz.garrolix.androidtv.channel.grid.ChannelFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvFragmentPresenter_MembersInjector implements MembersInjector<TvFragmentPresenter> {
  private final Provider<MediaComponent> mediaComponentProvider;

  /**
   * Used only by the parent's injectEpgRepository; TvFragmentPresenter itself declares no EPG
   * field.
   */
  private final Provider<EpgRepository> epgRepositoryProvider;

  /**
   * Serves both the parent's playlist field and this class's mPlaylistRepository.
   */
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<ProgramRepository> programRepositoryProvider;

  public TvFragmentPresenter_MembersInjector(Provider<MediaComponent> mediaComponentProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<ProgramRepository> programRepositoryProvider) {
    this.mediaComponentProvider = mediaComponentProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.programRepositoryProvider = programRepositoryProvider;
  }

  public static MembersInjector<TvFragmentPresenter> create(
      Provider<MediaComponent> mediaComponentProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<ProgramRepository> programRepositoryProvider) {
    return new TvFragmentPresenter_MembersInjector(mediaComponentProvider, epgRepositoryProvider, playlistRepositoryProvider, programRepositoryProvider);
  }

  @Override
  public void injectMembers(TvFragmentPresenter instance) {
    // Parent fields are filled before subclass fields, following the class hierarchy.
    ChannelFragmentPresenter_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    ChannelFragmentPresenter_MembersInjector.injectEpgRepository(instance, epgRepositoryProvider.get());
    ChannelFragmentPresenter_MembersInjector.injectPlaylistRepository(instance, playlistRepositoryProvider.get());
    injectMProgramRepository(instance, programRepositoryProvider.get());
    // This is a second get() on the same provider. The parent field and mPlaylistRepository share
    // one instance only if the provider returns the same object on each call.
    injectMPlaylistRepository(instance, playlistRepositoryProvider.get());
  }

  public static void injectMProgramRepository(TvFragmentPresenter instance,
      ProgramRepository mProgramRepository) {
    instance.mProgramRepository = mProgramRepository;
  }

  public static void injectMPlaylistRepository(TvFragmentPresenter instance,
      PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }
}
