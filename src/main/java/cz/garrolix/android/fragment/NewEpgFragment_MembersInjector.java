/*
 * Fills the injected fields of a NewEpgFragment from twelve providers, one per field. The
 * constructor and create only store the providers; nothing is resolved until injectMembers, which
 * calls get() on each provider and passes the result to the matching static inject method. Those
 * static methods assign straight to the fragment's fields, which is why the fragment keeps those
 * fields package-visible rather than private. If you rename, remove or make private any of those
 * fields, the matching method here must change too.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.time.EpgEdgeInfo;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinBus;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class NewEpgFragment_MembersInjector implements MembersInjector<NewEpgFragment> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<PinBus> pinBusProvider;

  private final Provider<ChromecastHandler> chromecastHandlerProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Also a provider, despite its name; get() yields the StringProvider.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<EpgEdgeInfo> epgEdgeInfoProvider;

  private final Provider<ScheduledTask> mRefreshTaskProvider;

  /**
   * Stores the providers as given and resolves none of them yet.
   */
  public NewEpgFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<MediaController> mediaControllerProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<PinBus> pinBusProvider, Provider<ChromecastHandler> chromecastHandlerProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<StringProvider> stringProvider, Provider<EpgEdgeInfo> epgEdgeInfoProvider,
      Provider<ScheduledTask> mRefreshTaskProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.pinBusProvider = pinBusProvider;
    this.chromecastHandlerProvider = chromecastHandlerProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.stringProvider = stringProvider;
    this.epgEdgeInfoProvider = epgEdgeInfoProvider;
    this.mRefreshTaskProvider = mRefreshTaskProvider;
  }

  /**
   * Static entry point equivalent to the constructor; its argument order must match the
   * constructor's.
   */
  public static MembersInjector<NewEpgFragment> create(Provider<MainRxBus> mainRxBusProvider,
      Provider<MediaController> mediaControllerProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<PlayableFactory> playableFactoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<PinBus> pinBusProvider, Provider<ChromecastHandler> chromecastHandlerProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<StringProvider> stringProvider, Provider<EpgEdgeInfo> epgEdgeInfoProvider,
      Provider<ScheduledTask> mRefreshTaskProvider) {
    return new NewEpgFragment_MembersInjector(mainRxBusProvider, mediaControllerProvider, timeInfoProvider, mStyledResourceProvider, playableFactoryProvider, pinInfoProvider, pinBusProvider, chromecastHandlerProvider, channelRepositoryProvider, stringProvider, epgEdgeInfoProvider, mRefreshTaskProvider);
  }

  /**
   * Each call fetches a value from every provider, so whether the fragment gets shared or new
   * objects depends on each binding's scope. No field assigned here depends on another.
   */
  @Override
  public void injectMembers(NewEpgFragment instance) {
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectPinInfo(instance, pinInfoProvider.get());
    injectPinBus(instance, pinBusProvider.get());
    injectChromecastHandler(instance, chromecastHandlerProvider.get());
    injectChannelRepository(instance, channelRepositoryProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectEpgEdgeInfo(instance, epgEdgeInfoProvider.get());
    injectMRefreshTask(instance, mRefreshTaskProvider.get());
  }

  /**
   * Each static inject method sets exactly one field and can be called on its own to set that one
   * dependency.
   */
  public static void injectMainRxBus(NewEpgFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  public static void injectMediaController(NewEpgFragment instance, MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  public static void injectTimeInfo(NewEpgFragment instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  @Named("activity")
  public static void injectMStyledResourceProvider(NewEpgFragment instance,
      StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectPlayableFactory(NewEpgFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  public static void injectPinInfo(NewEpgFragment instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectPinBus(NewEpgFragment instance, PinBus pinBus) {
    instance.pinBus = pinBus;
  }

  public static void injectChromecastHandler(NewEpgFragment instance,
      ChromecastHandler chromecastHandler) {
    instance.chromecastHandler = chromecastHandler;
  }

  public static void injectChannelRepository(NewEpgFragment instance,
      ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  public static void injectStringProvider(NewEpgFragment instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectEpgEdgeInfo(NewEpgFragment instance, EpgEdgeInfo epgEdgeInfo) {
    instance.epgEdgeInfo = epgEdgeInfo;
  }

  public static void injectMRefreshTask(NewEpgFragment instance, ScheduledTask mRefreshTask) {
    instance.mRefreshTask = mRefreshTask;
  }
}
