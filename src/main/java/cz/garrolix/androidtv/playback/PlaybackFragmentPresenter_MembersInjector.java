/*
 * Fills the eight @Inject fields of PlaybackFragmentPresenter from providers. create wraps the
 * providers in an injector. injectMembers takes one instance from each provider and assigns it
 * through the matching static setter, in declaration order of the providers. The setters write the
 * fields directly, which is possible because the presenter's fields are package-visible and this
 * class shares its package. The presenter triggers this through the application component in its
 * constructor, so the fields are set before the constructor uses them.
 */
package cz.garrolix.androidtv.playback;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one Provider per injected field, and a value is taken from a provider only when
 * injectMembers runs.
 */
public final class PlaybackFragmentPresenter_MembersInjector implements MembersInjector<PlaybackFragmentPresenter> {
  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<MediaComponent> mMediaComponentProvider;

  private final Provider<TimeShiftRepository> mTimeShiftRepositoryProvider;

  private final Provider<PlaylistRepository> mPlaylistRepositoryProvider;

  private final Provider<EpgRepository> mEpgRepositoryProvider;

  private final Provider<VodRepository> mVodRepositoryProvider;

  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  private final Provider<Picasso> picassoProvider;

  public PlaybackFragmentPresenter_MembersInjector(
      Provider<TimeInfo> timeInfoProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<TimeShiftRepository> mTimeShiftRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<EpgRepository> mEpgRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider,
      Provider<Picasso> picassoProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.mMediaComponentProvider = mMediaComponentProvider;
    this.mTimeShiftRepositoryProvider = mTimeShiftRepositoryProvider;
    this.mPlaylistRepositoryProvider = mPlaylistRepositoryProvider;
    this.mEpgRepositoryProvider = mEpgRepositoryProvider;
    this.mVodRepositoryProvider = mVodRepositoryProvider;
    this.mPlaybackBusProvider = mPlaybackBusProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Swapping two arguments of the
   * same type would not compile, but arguments of different types must still match their
   * positions.
   */
  public static MembersInjector<PlaybackFragmentPresenter> create(
      Provider<TimeInfo> timeInfoProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<TimeShiftRepository> mTimeShiftRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<EpgRepository> mEpgRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider,
      Provider<Picasso> picassoProvider) {
    return new PlaybackFragmentPresenter_MembersInjector(
        timeInfoProvider, mMediaComponentProvider, mTimeShiftRepositoryProvider, mPlaylistRepositoryProvider, mEpgRepositoryProvider, mVodRepositoryProvider, mPlaybackBusProvider, picassoProvider);
  }

  /**
   * Each call asks every provider again, so whether the same object is reused depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(PlaybackFragmentPresenter instance) {
    injectTimeInfo(instance, timeInfoProvider.get());
    injectMMediaComponent(instance, mMediaComponentProvider.get());
    injectMTimeShiftRepository(instance, mTimeShiftRepositoryProvider.get());
    injectMPlaylistRepository(instance, mPlaylistRepositoryProvider.get());
    injectMEpgRepository(instance, mEpgRepositoryProvider.get());
    injectMVodRepository(instance, mVodRepositoryProvider.get());
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static setters let the field be assigned without an injector instance. Each one only writes
   * the given value into the named field.
   */
  public static void injectTimeInfo(PlaybackFragmentPresenter instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectMMediaComponent(PlaybackFragmentPresenter instance,
      MediaComponent mMediaComponent) {
    instance.mMediaComponent = mMediaComponent;
  }

  public static void injectMTimeShiftRepository(PlaybackFragmentPresenter instance,
      TimeShiftRepository mTimeShiftRepository) {
    instance.mTimeShiftRepository = mTimeShiftRepository;
  }

  public static void injectMPlaylistRepository(PlaybackFragmentPresenter instance,
      PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }

  public static void injectMEpgRepository(PlaybackFragmentPresenter instance,
      EpgRepository mEpgRepository) {
    instance.mEpgRepository = mEpgRepository;
  }

  public static void injectMVodRepository(PlaybackFragmentPresenter instance,
      VodRepository mVodRepository) {
    instance.mVodRepository = mVodRepository;
  }

  public static void injectMPlaybackBus(PlaybackFragmentPresenter instance,
      PlaybackRxBus mPlaybackBus) {
    instance.mPlaybackBus = mPlaybackBus;
  }

  public static void injectPicasso(PlaybackFragmentPresenter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
