/*
 * Fills the two injectable fields of a ChannelListAdapterManager that already exists.
 * injectMembers takes a TimeInfo and an EpgArrayAdapterCore from the providers given to the
 * constructor, then passes each one to a static setter that writes the field.
 */
package cz.garrolix.androidtv.channel.newlist.scroll;

import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterCore;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelListAdapterManager_MembersInjector implements MembersInjector<ChannelListAdapterManager> {
  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<EpgArrayAdapterCore> coreProvider;

  public ChannelListAdapterManager_MembersInjector(Provider<TimeInfo> timeInfoProvider,
      Provider<EpgArrayAdapterCore> coreProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<ChannelListAdapterManager> create(
      Provider<TimeInfo> timeInfoProvider, Provider<EpgArrayAdapterCore> coreProvider) {
    return new ChannelListAdapterManager_MembersInjector(timeInfoProvider, coreProvider);
  }

  @Override
  public void injectMembers(ChannelListAdapterManager instance) {
    // Each call asks both providers again, so whether two managers share one TimeInfo or one core
    // depends on how those providers are scoped, not on this class.
    injectTimeInfo(instance, timeInfoProvider.get());
    injectCore(instance, coreProvider.get());
  }

  /**
   * These setters assign the package-visible fields directly, so timeInfo and core in
   * ChannelListAdapterManager must stay non-private and in this package.
   */
  public static void injectTimeInfo(
      ChannelListAdapterManager instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectCore(
      ChannelListAdapterManager instance, EpgArrayAdapterCore core) {
    instance.core = core;
  }
}
