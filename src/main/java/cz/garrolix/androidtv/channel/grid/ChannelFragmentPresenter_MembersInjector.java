/*
 * Fills the three dependency fields of a ChannelFragmentPresenter instance for Dagger. The
 * injector holds one provider per dependency, and injectMembers asks each provider for a value on
 * every call, writing the media component, EPG repository and playlist repository fields in that
 * order. The static inject methods each set one field, so they can also be called on their own,
 * and they need those fields to be visible from this package.
 */
package cz.garrolix.androidtv.channel.grid;

import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ChannelFragmentPresenter_MembersInjector implements MembersInjector<ChannelFragmentPresenter> {
  private final Provider<MediaComponent> mediaComponentProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public ChannelFragmentPresenter_MembersInjector(
      Provider<MediaComponent> mediaComponentProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.mediaComponentProvider = mediaComponentProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ChannelFragmentPresenter> create(
      Provider<MediaComponent> mediaComponentProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new ChannelFragmentPresenter_MembersInjector(
        mediaComponentProvider, epgRepositoryProvider, playlistRepositoryProvider);
  }

  @Override
  public void injectMembers(ChannelFragmentPresenter instance) {
    // get runs once per injection, so whether presenters share one instance depends on how the
    // provider is scoped.
    injectMediaComponent(instance, mediaComponentProvider.get());
    injectEpgRepository(instance, epgRepositoryProvider.get());
    injectPlaylistRepository(instance, playlistRepositoryProvider.get());
  }

  public static void injectMediaComponent(
      ChannelFragmentPresenter instance, MediaComponent mediaComponent) {
    instance.mediaComponent = mediaComponent;
  }

  public static void injectEpgRepository(
      ChannelFragmentPresenter instance, EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }

  public static void injectPlaylistRepository(
      ChannelFragmentPresenter instance, PlaylistRepository playlistRepository) {
    instance.playlistRepository = playlistRepository;
  }
}
