/*
 * Sets the TimeInfo and HomeScreenBus fields of a ContinueWatchingDetailView. The injector holds
 * one provider per field and, on each injectMembers call, asks each provider for a value and hands
 * it to the matching static setter.
 */
package cz.garrolix.androidtv.homescreen.continuewatching;

import cz.garrolix.androidtv.homescreen.HomeScreenBus;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContinueWatchingDetailView_MembersInjector implements MembersInjector<ContinueWatchingDetailView> {
  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<HomeScreenBus> homeScreenBusProvider;

  public ContinueWatchingDetailView_MembersInjector(Provider<TimeInfo> timeInfoProvider,
      Provider<HomeScreenBus> homeScreenBusProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.homeScreenBusProvider = homeScreenBusProvider;
  }

  public static MembersInjector<ContinueWatchingDetailView> create(
      Provider<TimeInfo> timeInfoProvider, Provider<HomeScreenBus> homeScreenBusProvider) {
    return new ContinueWatchingDetailView_MembersInjector(timeInfoProvider, homeScreenBusProvider);
  }

  @Override
  public void injectMembers(ContinueWatchingDetailView instance) {
    // Fields are filled in a fixed order, TimeInfo first and then HomeScreenBus. Each call obtains
    // its values from the providers again rather than caching them here.
    injectTimeInfo(instance, timeInfoProvider.get());
    injectHomeScreenBus(instance, homeScreenBusProvider.get());
  }

  /**
   * Both static setters assign straight to the view's fields and can be called without an injector
   * instance.
   */
  public static void injectTimeInfo(ContinueWatchingDetailView instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectHomeScreenBus(ContinueWatchingDetailView instance,
      HomeScreenBus homeScreenBus) {
    instance.homeScreenBus = homeScreenBus;
  }
}
