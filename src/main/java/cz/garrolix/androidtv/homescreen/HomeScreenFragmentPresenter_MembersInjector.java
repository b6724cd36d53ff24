/*
 * Fills ten fields of a HomeScreenFragmentPresenter for Dagger member injection. The constructor
 * or create only stores the ten providers. Nothing is resolved until injectMembers runs; it calls
 * get on each provider once, in field order, and passes each value to the matching static inject
 * method. Each static method writes one package-visible field directly, so it can also be called
 * on its own to set or replace a single dependency.
 */
package cz.garrolix.androidtv.homescreen;

import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.repository.ContentHomeRepository;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.RecommendationRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.PlayableLoader;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScreenFragmentPresenter_MembersInjector implements MembersInjector<HomeScreenFragmentPresenter> {
  /**
   * Each provider field pairs with one presenter field. Adding a dependency means adding a
   * provider here, a constructor and create parameter in the same position, a line in
   * injectMembers, and a static inject method.
   */
  private final Provider<ContinueWatchingManager> continueWatchingManagerProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<PvrRepository> pvrRepositoryProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<ContentHomeRepository> contentHomeRepositoryProvider;

  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  private final Provider<PlaybackRxBus> playbackRxBusProvider;

  private final Provider<PlayableLoader> playableLoaderProvider;

  /**
   * Only stores the providers and never calls get, so building the injector creates no dependency.
   */
  public HomeScreenFragmentPresenter_MembersInjector(
      Provider<ContinueWatchingManager> continueWatchingManagerProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<ContentHomeRepository> contentHomeRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<PlaybackRxBus> playbackRxBusProvider,
      Provider<PlayableLoader> playableLoaderProvider) {
    this.continueWatchingManagerProvider = continueWatchingManagerProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.pvrRepositoryProvider = pvrRepositoryProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.contentHomeRepositoryProvider = contentHomeRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.playbackRxBusProvider = playbackRxBusProvider;
    this.playableLoaderProvider = playableLoaderProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type, so callers
   * depend only on that interface.
   */
  public static MembersInjector<HomeScreenFragmentPresenter> create(
      Provider<ContinueWatchingManager> continueWatchingManagerProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<PvrRepository> pvrRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<ContentHomeRepository> contentHomeRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<PlaybackRxBus> playbackRxBusProvider,
      Provider<PlayableLoader> playableLoaderProvider) {
    return new HomeScreenFragmentPresenter_MembersInjector(continueWatchingManagerProvider, timeInfoProvider, playlistRepositoryProvider, epgRepositoryProvider, pvrRepositoryProvider, vodRepositoryProvider, contentHomeRepositoryProvider, recommendationRepositoryProvider, playbackRxBusProvider, playableLoaderProvider);
  }

  /**
   * Every call asks every provider again, so injecting twice, or injecting two presenters, gets
   * whatever each provider returns at that moment. Whether that is a shared object or a new one
   * depends on the provider, not on this class.
   */
  @Override
  public void injectMembers(HomeScreenFragmentPresenter instance) {
    // Values are fetched and assigned one at a time in this order. If a get throws, the fields
    // before it are already set and the rest keep their previous values.
    injectContinueWatchingManager(instance, continueWatchingManagerProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectPlaylistRepository(instance, playlistRepositoryProvider.get());
    injectEpgRepository(instance, epgRepositoryProvider.get());
    injectPvrRepository(instance, pvrRepositoryProvider.get());
    injectVodRepository(instance, vodRepositoryProvider.get());
    injectContentHomeRepository(instance, contentHomeRepositoryProvider.get());
    injectRecommendationRepository(instance, recommendationRepositoryProvider.get());
    injectPlaybackRxBus(instance, playbackRxBusProvider.get());
    injectPlayableLoader(instance, playableLoaderProvider.get());
  }

  /**
   * Assigns without any check, so a null argument leaves the field null and any earlier value is
   * overwritten.
   */
  public static void injectContinueWatchingManager(HomeScreenFragmentPresenter instance,
      ContinueWatchingManager continueWatchingManager) {
    instance.continueWatchingManager = continueWatchingManager;
  }

  public static void injectTimeInfo(HomeScreenFragmentPresenter instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectPlaylistRepository(HomeScreenFragmentPresenter instance,
      PlaylistRepository playlistRepository) {
    instance.playlistRepository = playlistRepository;
  }

  /**
   * Like every inject method here, it can be called directly to give a presenter one specific
   * EpgRepository without going through a provider.
   */
  public static void injectEpgRepository(HomeScreenFragmentPresenter instance,
      EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }

  public static void injectPvrRepository(HomeScreenFragmentPresenter instance,
      PvrRepository pvrRepository) {
    instance.pvrRepository = pvrRepository;
  }

  public static void injectVodRepository(HomeScreenFragmentPresenter instance,
      VodRepository vodRepository) {
    instance.vodRepository = vodRepository;
  }

  public static void injectContentHomeRepository(HomeScreenFragmentPresenter instance,
      ContentHomeRepository contentHomeRepository) {
    instance.contentHomeRepository = contentHomeRepository;
  }

  public static void injectRecommendationRepository(HomeScreenFragmentPresenter instance,
      RecommendationRepository recommendationRepository) {
    instance.recommendationRepository = recommendationRepository;
  }

  public static void injectPlaybackRxBus(HomeScreenFragmentPresenter instance,
      PlaybackRxBus playbackRxBus) {
    instance.playbackRxBus = playbackRxBus;
  }

  public static void injectPlayableLoader(HomeScreenFragmentPresenter instance,
      PlayableLoader playableLoader) {
    instance.playableLoader = playableLoader;
  }
}
