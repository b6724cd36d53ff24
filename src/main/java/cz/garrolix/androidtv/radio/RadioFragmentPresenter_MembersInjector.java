/*
 * Fills the injectable fields of a RadioFragmentPresenter from four providers. injectMembers first
 * sets the three fields declared on ChannelFragmentPresenter through that class's static
 * injectors, then the two fields declared here. The playlist provider is asked twice, once for the
 * base field and once for this class's own field. Whether both fields receive the same object
 * depends on how that provider is bound.
 */
package cz.garrolix.androidtv.radio;

import cz.garrolix.androidtv.channel.grid.ChannelFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioFragmentPresenter_MembersInjector implements MembersInjector<RadioFragmentPresenter> {
  /**
   * There is one provider per dependency type; the playlist provider serves two fields.
   */
  private final Provider<MediaComponent> mediaComponentProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<ProgramRepository> mProgramRepositoryProvider;

  public RadioFragmentPresenter_MembersInjector(Provider<MediaComponent> mediaComponentProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider) {
    this.mediaComponentProvider = mediaComponentProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.mProgramRepositoryProvider = mProgramRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<RadioFragmentPresenter> create(
      Provider<MediaComponent> mediaComponentProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<ProgramRepository> mProgramRepositoryProvider) {
    return new RadioFragmentPresenter_MembersInjector(mediaComponentProvider, epgRepositoryProvider, playlistRepositoryProvider, mProgramRepositoryProvider);
  }

  @Override
  public void injectMembers(RadioFragmentPresenter instance) {
    // Every get() call happens again on each injectMembers call, so an instance injected twice may
    // receive new objects.
    ChannelFragmentPresenter_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    ChannelFragmentPresenter_MembersInjector.injectEpgRepository(instance, epgRepositoryProvider.get());
    ChannelFragmentPresenter_MembersInjector.injectPlaylistRepository(instance, playlistRepositoryProvider.get());
    injectMProgramRepository(instance, mProgramRepositoryProvider.get());
    injectMPlaylistRepository(instance, playlistRepositoryProvider.get());
  }

  /**
   * Static setters assign the package-private fields directly, so code in this package can fill
   * one field without a MembersInjector instance.
   */
  public static void injectMProgramRepository(RadioFragmentPresenter instance,
      ProgramRepository mProgramRepository) {
    instance.mProgramRepository = mProgramRepository;
  }

  public static void injectMPlaylistRepository(RadioFragmentPresenter instance,
      PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }
}
