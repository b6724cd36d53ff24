/*
 * Sets the PIN and time dependencies of a ChannelView. In injectMembers it pulls one value from
 * each of its two providers and writes them straight into the view's fields through static
 * setters; create and the constructor only store the providers.
 */
package cz.garrolix.androidtv.channel.newlist.item;

import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelView_MembersInjector implements MembersInjector<ChannelView> {
  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  public ChannelView_MembersInjector(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider) {
    this.pinInfoProvider = pinInfoProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  public static MembersInjector<ChannelView> create(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider) {
    return new ChannelView_MembersInjector(pinInfoProvider, timeInfoProvider);
  }

  @Override
  public void injectMembers(ChannelView instance) {
    // PIN comes first, then time, so if pinInfoProvider.get() throws, timeInfo keeps its previous
    // value. Each call fetches afresh, so repeated injection replaces both fields.
    injectPinInfo(instance, pinInfoProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
  }

  public static void injectPinInfo(ChannelView instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectTimeInfo(ChannelView instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }
}
