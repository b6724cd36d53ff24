/*
 * Fills the dependency fields of an EventDetailFragmentPresenter from ten Dagger providers. create
 * or the constructor stores one provider per field; each injectMembers call then asks every
 * provider for a value once and writes it straight into the matching field through a static
 * helper. The fields are assigned directly, so they must be visible from this package. The two
 * Integer providers share a type and are told apart only by their position in the argument list.
 */
package cz.garrolix.androidtv.eventdetail;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.service.RecordEventService;
import cz.garrolix.androidtv.util.PinInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger uses this class to set the presenter's fields after the presenter has been constructed.
 */
@SuppressWarnings("ALL")
public final class EventDetailFragmentPresenter_MembersInjector implements MembersInjector<EventDetailFragmentPresenter> {
  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<PvrRepository> mPvrRepositoryProvider;

  private final Provider<EpgRepository> mEpgRepositoryProvider;

  private final Provider<RecordEventService> mRecordServiceProvider;

  private final Provider<MediaComponent> mMediaComponentProvider;

  private final Provider<PlaylistRepository> mPlaylistRepositoryProvider;

  private final Provider<VodRepository> mVodRepositoryProvider;

  /**
   * This provider and the next are both Integer and hold the two episode title resource ids;
   * swapping them in the constructor still compiles but puts each title on the other list.
   */
  private final Provider<Integer> mRecordedEpisodesTitleResIdProvider;

  private final Provider<Integer> mFutureRecordedEpisodesTitleResIdProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public EventDetailFragmentPresenter_MembersInjector(
      Provider<PinInfo> pinInfoProvider,
      Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<EpgRepository> mEpgRepositoryProvider,
      Provider<RecordEventService> mRecordServiceProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<Integer> mRecordedEpisodesTitleResIdProvider,
      Provider<Integer> mFutureRecordedEpisodesTitleResIdProvider,
      Provider<Picasso> picassoProvider) {
    this.pinInfoProvider = pinInfoProvider;
    this.mPvrRepositoryProvider = mPvrRepositoryProvider;
    this.mEpgRepositoryProvider = mEpgRepositoryProvider;
    this.mRecordServiceProvider = mRecordServiceProvider;
    this.mMediaComponentProvider = mMediaComponentProvider;
    this.mPlaylistRepositoryProvider = mPlaylistRepositoryProvider;
    this.mVodRepositoryProvider = mVodRepositoryProvider;
    this.mRecordedEpisodesTitleResIdProvider = mRecordedEpisodesTitleResIdProvider;
    this.mFutureRecordedEpisodesTitleResIdProvider = mFutureRecordedEpisodesTitleResIdProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<EventDetailFragmentPresenter> create(
      Provider<PinInfo> pinInfoProvider,
      Provider<PvrRepository> mPvrRepositoryProvider,
      Provider<EpgRepository> mEpgRepositoryProvider,
      Provider<RecordEventService> mRecordServiceProvider,
      Provider<MediaComponent> mMediaComponentProvider,
      Provider<PlaylistRepository> mPlaylistRepositoryProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<Integer> mRecordedEpisodesTitleResIdProvider,
      Provider<Integer> mFutureRecordedEpisodesTitleResIdProvider,
      Provider<Picasso> picassoProvider) {
    return new EventDetailFragmentPresenter_MembersInjector(
        pinInfoProvider,
        mPvrRepositoryProvider,
        mEpgRepositoryProvider,
        mRecordServiceProvider,
        mMediaComponentProvider,
        mPlaylistRepositoryProvider,
        mVodRepositoryProvider,
        mRecordedEpisodesTitleResIdProvider,
        mFutureRecordedEpisodesTitleResIdProvider,
        picassoProvider);
  }

  /**
   * Calls get on every provider on each run, in field order; whether the same instance comes back
   * depends on how each provider is bound.
   */
  @Override
  public void injectMembers(EventDetailFragmentPresenter instance) {
    injectPinInfo(instance, pinInfoProvider.get());
    injectMPvrRepository(instance, mPvrRepositoryProvider.get());
    injectMEpgRepository(instance, mEpgRepositoryProvider.get());
    injectMRecordService(instance, mRecordServiceProvider.get());
    injectMMediaComponent(instance, mMediaComponentProvider.get());
    injectMPlaylistRepository(instance, mPlaylistRepositoryProvider.get());
    injectMVodRepository(instance, mVodRepositoryProvider.get());
    injectMRecordedEpisodesTitleResId(instance, mRecordedEpisodesTitleResIdProvider.get());
    injectMFutureRecordedEpisodesTitleResId(instance, mFutureRecordedEpisodesTitleResIdProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The static helpers each set one field, so a single dependency can be set without running the
   * others.
   */
  public static void injectPinInfo(EventDetailFragmentPresenter instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectMPvrRepository(EventDetailFragmentPresenter instance,
      PvrRepository mPvrRepository) {
    instance.mPvrRepository = mPvrRepository;
  }

  public static void injectMEpgRepository(EventDetailFragmentPresenter instance,
      EpgRepository mEpgRepository) {
    instance.mEpgRepository = mEpgRepository;
  }

  public static void injectMRecordService(EventDetailFragmentPresenter instance,
      RecordEventService mRecordService) {
    instance.mRecordService = mRecordService;
  }

  public static void injectMMediaComponent(EventDetailFragmentPresenter instance,
      MediaComponent mMediaComponent) {
    instance.mMediaComponent = mMediaComponent;
  }

  public static void injectMPlaylistRepository(EventDetailFragmentPresenter instance,
      PlaylistRepository mPlaylistRepository) {
    instance.mPlaylistRepository = mPlaylistRepository;
  }

  public static void injectMVodRepository(EventDetailFragmentPresenter instance,
      VodRepository mVodRepository) {
    instance.mVodRepository = mVodRepository;
  }

  /**
   * The value is an Integer, so a null from the provider is assigned as is.
   */
  public static void injectMRecordedEpisodesTitleResId(EventDetailFragmentPresenter instance,
      Integer mRecordedEpisodesTitleResId) {
    instance.mRecordedEpisodesTitleResId = mRecordedEpisodesTitleResId;
  }

  public static void injectMFutureRecordedEpisodesTitleResId(EventDetailFragmentPresenter instance,
      Integer mFutureRecordedEpisodesTitleResId) {
    instance.mFutureRecordedEpisodesTitleResId = mFutureRecordedEpisodesTitleResId;
  }

  /**
   * Supplies the Picasso instance the presenter uses.
   */
  public static void injectPicasso(EventDetailFragmentPresenter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
