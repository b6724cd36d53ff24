/*
 * Dagger MembersInjector for ChannelCardView. It holds a Provider of TimeInfo, and injectMembers
 * takes one instance from it and assigns it to the view's package-private timeInfo field. The
 * static injectTimeInfo sets that field directly from a given instance.
 */
package cz.garrolix.androidtv.cards;

import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelCardView_MembersInjector implements MembersInjector<ChannelCardView> {
  private final Provider<TimeInfo> timeInfoProvider;

  public ChannelCardView_MembersInjector(Provider<TimeInfo> timeInfoProvider) {
    this.timeInfoProvider = timeInfoProvider;
  }

  public static MembersInjector<ChannelCardView> create(Provider<TimeInfo> timeInfoProvider) {
    return new ChannelCardView_MembersInjector(timeInfoProvider);
  }

  @Override
  public void injectMembers(ChannelCardView instance) {
    injectTimeInfo(instance, timeInfoProvider.get());
  }

  public static void injectTimeInfo(ChannelCardView instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }
}
