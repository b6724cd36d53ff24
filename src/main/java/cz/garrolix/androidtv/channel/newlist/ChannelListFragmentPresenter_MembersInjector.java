/*
 * Fills the five dependency fields of a ChannelListFragmentPresenter that already exists,
 * implementing Dagger's MembersInjector. The constructor or create stores one Provider per
 * dependency and fetches nothing. Later, injectMembers asks each provider for a value and hands it
 * to a matching static setter, which writes the field directly. Because these setters assign the
 * fields from outside the class, those fields in ChannelListFragmentPresenter cannot be private.
 */
package cz.garrolix.androidtv.channel.newlist;

import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelListFragmentPresenter_MembersInjector implements MembersInjector<ChannelListFragmentPresenter> {
  /**
   * Each provider is kept, not read, until injectMembers runs. The constructor does no null check,
   * so a null provider only fails later with a NullPointerException from get().
   */
  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PlaybackRxBus> playbackRxBusProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<MediaComponent> mediaComponentProvider;

  public ChannelListFragmentPresenter_MembersInjector(Provider<TimeInfo> timeInfoProvider,
      Provider<PlaybackRxBus> playbackRxBusProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<MediaComponent> mediaComponentProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.playbackRxBusProvider = playbackRxBusProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.mediaComponentProvider = mediaComponentProvider;
  }

  /**
   * Only forwards to the constructor. It returns the interface type, so callers depend on
   * MembersInjector rather than on this class.
   */
  public static MembersInjector<ChannelListFragmentPresenter> create(
      Provider<TimeInfo> timeInfoProvider, Provider<PlaybackRxBus> playbackRxBusProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<MediaComponent> mediaComponentProvider) {
    return new ChannelListFragmentPresenter_MembersInjector(timeInfoProvider, playbackRxBusProvider, playlistRepositoryProvider, epgRepositoryProvider, mediaComponentProvider);
  }

  @Override
  public void injectMembers(ChannelListFragmentPresenter instance) {
    // Every call asks each provider anew, so a second injectMembers on the same presenter
    // overwrites all five fields with whatever the providers return at that moment. If, say,
    // playlistRepositoryProvider.get() throws, timeInfo and playbackRxBus stay set while
    // epgRepository and mediaComponent keep their old values.
    injectTimeInfo(instance, timeInfoProvider.get());
    injectPlaybackRxBus(instance, playbackRxBusProvider.get());
    injectPlaylistRepository(instance, playlistRepositoryProvider.get());
    injectEpgRepository(instance, epgRepositoryProvider.get());
    injectMediaComponent(instance, mediaComponentProvider.get());
  }

  /**
   * The static setters need no provider, so a single field can be set on its own. A null instance
   * makes the assignment throw NullPointerException, and a null value is stored as given.
   */
  public static void injectTimeInfo(ChannelListFragmentPresenter instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectPlaybackRxBus(ChannelListFragmentPresenter instance,
      PlaybackRxBus playbackRxBus) {
    instance.playbackRxBus = playbackRxBus;
  }

  public static void injectPlaylistRepository(ChannelListFragmentPresenter instance,
      PlaylistRepository playlistRepository) {
    instance.playlistRepository = playlistRepository;
  }

  public static void injectEpgRepository(ChannelListFragmentPresenter instance,
      EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }

  public static void injectMediaComponent(ChannelListFragmentPresenter instance,
      MediaComponent mediaComponent) {
    instance.mediaComponent = mediaComponent;
  }
}
