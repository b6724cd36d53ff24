/*
 * Injects a ChannelListFragment after it is created by copying four values into its fields: the
 * main bus, the time source, the EPG adapter bus and the screen-manager bus. The providers are
 * captured once at construction, and nothing is fetched until injectMembers. That method calls
 * get() on each provider and passes the result to a matching static setter. The setters write the
 * fields directly, so those fields must be reachable from this package.
 */
package cz.garrolix.androidtv.channel.newlist;

import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelListFragment_MembersInjector implements MembersInjector<ChannelListFragment> {
  /**
   * The four providers are final and never replaced; only their get() results reach the fragment.
   */
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider;

  private final Provider<ScreenManagerBus> screenManagerBusProvider;

  public ChannelListFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.epgArrayAdapterBusProvider = epgArrayAdapterBusProvider;
    this.screenManagerBusProvider = screenManagerBusProvider;
  }

  public static MembersInjector<ChannelListFragment> create(
      Provider<MainRxBus> mainRxBusProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider) {
    return new ChannelListFragment_MembersInjector(mainRxBusProvider, timeInfoProvider, epgArrayAdapterBusProvider, screenManagerBusProvider);
  }

  @Override
  public void injectMembers(ChannelListFragment instance) {
    // The fixed order is main bus, time, EPG bus, then screen bus, which matters only if a get()
    // has side effects or fails. For example, if epgArrayAdapterBusProvider.get() throws,
    // mainRxBus and timeInfo are already set while epgArrayAdapterBus and screenManagerBus are
    // left untouched.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectEpgArrayAdapterBus(instance, epgArrayAdapterBusProvider.get());
    injectScreenManagerBus(instance, screenManagerBusProvider.get());
  }

  public static void injectMainRxBus(ChannelListFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  public static void injectTimeInfo(ChannelListFragment instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectEpgArrayAdapterBus(ChannelListFragment instance,
      EpgArrayAdapterBus epgArrayAdapterBus) {
    instance.epgArrayAdapterBus = epgArrayAdapterBus;
  }

  /**
   * A plain assignment without checks, so passing null clears the field instead of failing.
   */
  public static void injectScreenManagerBus(ChannelListFragment instance,
      ScreenManagerBus screenManagerBus) {
    instance.screenManagerBus = screenManagerBus;
  }
}
