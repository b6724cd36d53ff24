/*
 * Fills the injected fields of an existing PlayerUiFragmentPresenter from nine Providers: PIN and
 * time info, the media component, the record event service, four repositories (EPG, PVR, VOD,
 * playlist) and the playback bus. injectMembers resolves each provider once and assigns the
 * results one after another. A separate static setter for each field lets a caller set single
 * dependencies without providers. Nothing is cached, so every call to injectMembers fetches all
 * nine values again.
 */
package cz.garrolix.androidtv.playerui;

import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.service.RecordEventService;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each field keeps one Provider, and the fields match the presenter's injected fields one to one.
 */
public final class PlayerUiFragmentPresenter_MembersInjector implements MembersInjector<PlayerUiFragmentPresenter> {
  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<MediaComponent> mMediaComponentProvider;

  private final Provider<RecordEventService> mRecordEventServiceProvider;

  private final Provider<EpgRepository> mEpgRepositoryProvider;

  private final Provider<PvrRepository> mPvrRepositoryProvider;

  private final Provider<VodRepository> mVodRepositoryProvider;

  private final Provider<PlaylistRepository> mPlaylistRepositoryProvider;

  private final Provider<PlaybackRxBus> mPlaybackBusProvider;

  public PlayerUiFragmentPresenter_MembersInjector(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<MediaComponent> mMediaComponentProvider,
      Provider<RecordEventService> mRecordEventServiceProvider,
      Provider<EpgRepository> mEpgRepositoryProvider,
      Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider) {
    this.pinInfoProvider = pinInfoProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.mMediaComponentProvider = mMediaComponentProvider;
    this.mRecordEventServiceProvider = mRecordEventServiceProvider;
    this.mEpgRepositoryProvider = mEpgRepositoryProvider;
    this.mPvrRepositoryProvider = mPvrRepositoryProvider;
    this.mVodRepositoryProvider = mVodRepositoryProvider;
    this.mPlaylistRepositoryProvider = mPlaylistRepositoryProvider;
    this.mPlaybackBusProvider = mPlaybackBusProvider;
  }

  /**
   * Unlike the constructor, this returns the MembersInjector interface type, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<PlayerUiFragmentPresenter> create(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<MediaComponent> mMediaComponentProvider,
      Provider<RecordEventService> mRecordEventServiceProvider,
      Provider<EpgRepository> mEpgRepositoryProvider,
      Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<PlaybackRxBus> mPlaybackBusProvider) {
    return new PlayerUiFragmentPresenter_MembersInjector(pinInfoProvider, timeInfoProvider, mMediaComponentProvider, mRecordEventServiceProvider, mEpgRepositoryProvider, mPvrRepositoryProvider, mVodRepositoryProvider, mPlaylistRepositoryProvider, mPlaybackBusProvider);
  }

  /**
   * Each provider's get() runs in field order, so any side effects of creating a dependency happen
   * in this order. If one get() throws, the fields before it are already set and the ones after it
   * are not.
   */
  @Override
  public void injectMembers(PlayerUiFragmentPresenter instance) {
    injectPinInfo(instance, pinInfoProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectMMediaComponent(instance, mMediaComponentProvider.get());
    injectMRecordEventService(instance, mRecordEventServiceProvider.get());
    injectMEpgRepository(instance, mEpgRepositoryProvider.get());
    injectMPvrRepository(instance, mPvrRepositoryProvider.get());
    injectMVodRepository(instance, mVodRepositoryProvider.get());
    injectMPlaylistRepository(instance, mPlaylistRepositoryProvider.get());
    injectMPlaybackBus(instance, mPlaybackBusProvider.get());
  }

  /**
   * Every injectX method below writes straight to a field that must not be private, and stores
   * whatever value is passed, null included.
   */
  public static void injectPinInfo(PlayerUiFragmentPresenter instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectTimeInfo(PlayerUiFragmentPresenter instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectMMediaComponent(PlayerUiFragmentPresenter instance,
      MediaComponent mMediaComponent) {
    // The presenter receives the media component as a finished object; its internals are not built
    // here.
    instance.mMediaComponent = mMediaComponent;
  }

  public static void injectMRecordEventService(PlayerUiFragmentPresenter instance,
      RecordEventService mRecordEventService) {
    // The record event service comes from its own provider; whether it is a shared instance
    // depends on that provider's scope.
    instance.mRecordEventService = mRecordEventService;
  }

  public static void injectMEpgRepository(PlayerUiFragmentPresenter instance,
      EpgRepository mEpgRepository) {
    instance.mEpgRepository = mEpgRepository;
  }

  public static void injectMPvrRepository(PlayerUiFragmentPresenter instance,
      PvrRepository mPvrRepository) {
    instance.mPvrRepository = mPvrRepository;
  }

  public static void injectMVodRepository(PlayerUiFragmentPresenter instance,
      VodRepository mVodRepository) {
    instance.mVodRepository = mVodRepository;
  }

  public static void injectMPlaylistRepository(PlayerUiFragmentPresenter instance,
      PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }

  /**
   * The playback bus gets the same kind of direct field write as every other setter here.
   */
  public static void injectMPlaybackBus(PlayerUiFragmentPresenter instance,
      PlaybackRxBus mPlaybackBus) {
    instance.mPlaybackBus = mPlaybackBus;
  }
}
