/*
 * Dagger members injector that writes a TimeInfo into the timeInfo field of an Epg. injectMembers
 * fetches one TimeInfo from the provider on each call and hands it to the static injectTimeInfo,
 * which can also be called directly.
 */
package cz.garrolix.androidtv.model;

import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Epg_MembersInjector implements MembersInjector<Epg> {
  private final Provider<TimeInfo> timeInfoProvider;

  public Epg_MembersInjector(Provider<TimeInfo> timeInfoProvider) {
    this.timeInfoProvider = timeInfoProvider;
  }

  public static MembersInjector<Epg> create(Provider<TimeInfo> timeInfoProvider) {
    return new Epg_MembersInjector(timeInfoProvider);
  }

  @Override
  public void injectMembers(Epg instance) {
    injectTimeInfo(instance, timeInfoProvider.get());
  }

  public static void injectTimeInfo(Epg instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }
}
