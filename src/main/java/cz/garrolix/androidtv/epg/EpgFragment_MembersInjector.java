/*
 * Fills nine fields of an EpgFragment from Dagger providers, ranging from Rx buses and the EPG
 * repository to a refresh task. The constructor or create stores one provider per field.
 * injectMembers asks each provider for a value in turn and passes it to the matching static inject
 * method, which writes the fragment's field directly. Every call fetches again from each provider,
 * so injecting the same fragment twice may replace its objects, depending on how the bindings are
 * scoped.
 */
package cz.garrolix.androidtv.epg;

import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector holds providers rather than values, so it keeps no fragment state and can serve
 * many fragments.
 */
public final class EpgFragment_MembersInjector implements MembersInjector<EpgFragment> {
  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<MediaComponent> mediaComponentProvider;

  private final Provider<PlaybackRxBus> playbackRxBusProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<ScreenManagerBus> screenManagerBusProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<ScheduledTask> mRefreshTaskProvider;

  /**
   * There are no null checks, so a null provider only surfaces as a NullPointerException when
   * injectMembers reaches it.
   */
  public EpgFragment_MembersInjector(
      Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<MediaComponent> mediaComponentProvider,
      Provider<PlaybackRxBus> playbackRxBusProvider,
      Provider<MainRxBus> mainRxBusProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<ScheduledTask> mRefreshTaskProvider) {
    this.pinInfoProvider = pinInfoProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.mediaComponentProvider = mediaComponentProvider;
    this.playbackRxBusProvider = playbackRxBusProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.screenManagerBusProvider = screenManagerBusProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.mRefreshTaskProvider = mRefreshTaskProvider;
  }

  public static MembersInjector<EpgFragment> create(
      Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<MediaComponent> mediaComponentProvider,
      Provider<PlaybackRxBus> playbackRxBusProvider,
      Provider<MainRxBus> mainRxBusProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<ScheduledTask> mRefreshTaskProvider) {
    return new EpgFragment_MembersInjector(
        pinInfoProvider,
        timeInfoProvider,
        mediaComponentProvider,
        playbackRxBusProvider,
        mainRxBusProvider,
        epgRepositoryProvider,
        screenManagerBusProvider,
        preferenceUtil2Provider,
        mRefreshTaskProvider);
  }

  /**
   * Assignments happen in the listed order. If a get call throws, the earlier fields are already
   * set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(EpgFragment instance) {
    injectPinInfo(instance, pinInfoProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectMediaComponent(instance, mediaComponentProvider.get());
    injectPlaybackRxBus(instance, playbackRxBusProvider.get());
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectEpgRepository(instance, epgRepositoryProvider.get());
    injectScreenManagerBus(instance, screenManagerBusProvider.get());
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    // The refresh task is fetched like the others. If its binding returns a new ScheduledTask each
    // time, a second injection overwrites the fragment's previous task in the field, and nothing
    // here stops the old one.
    injectMRefreshTask(instance, mRefreshTaskProvider.get());
  }

  /**
   * Static writes like this one need the fragment field to be reachable from this package, and
   * they accept null, which clears the field.
   */
  public static void injectPinInfo(EpgFragment instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectTimeInfo(EpgFragment instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectMediaComponent(EpgFragment instance, MediaComponent mediaComponent) {
    instance.mediaComponent = mediaComponent;
  }

  public static void injectPlaybackRxBus(EpgFragment instance, PlaybackRxBus playbackRxBus) {
    instance.playbackRxBus = playbackRxBus;
  }

  public static void injectMainRxBus(EpgFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  public static void injectEpgRepository(EpgFragment instance, EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }

  public static void injectScreenManagerBus(EpgFragment instance,
      ScreenManagerBus screenManagerBus) {
    instance.screenManagerBus = screenManagerBus;
  }

  public static void injectPreferenceUtil2(EpgFragment instance,
      PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }

  /**
   * The method name copies the fragment field's m prefix, so renaming that field means changing
   * this assignment too.
   */
  public static void injectMRefreshTask(EpgFragment instance, ScheduledTask mRefreshTask) {
    instance.mRefreshTask = mRefreshTask;
  }
}
