/*
 * Sets three fields of a RecommendedContentView: TimeInfo, HomeScreenBus and Picasso. The
 * constructor stores one provider for each field. injectMembers pulls one value from each provider
 * and routes it to the matching static setter, which assigns the field directly.
 */
package cz.garrolix.androidtv.homescreen.recommended;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidtv.homescreen.HomeScreenBus;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedContentView_MembersInjector implements MembersInjector<RecommendedContentView> {
  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<HomeScreenBus> homeScreenBusProvider;

  private final Provider<Picasso> picassoProvider;

  public RecommendedContentView_MembersInjector(Provider<TimeInfo> timeInfoProvider,
      Provider<HomeScreenBus> homeScreenBusProvider, Provider<Picasso> picassoProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.homeScreenBusProvider = homeScreenBusProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RecommendedContentView> create(
      Provider<TimeInfo> timeInfoProvider, Provider<HomeScreenBus> homeScreenBusProvider,
      Provider<Picasso> picassoProvider) {
    return new RecommendedContentView_MembersInjector(timeInfoProvider, homeScreenBusProvider, picassoProvider);
  }

  @Override
  public void injectMembers(RecommendedContentView instance) {
    // Order is TimeInfo, then HomeScreenBus, then Picasso. Each provider's get() is called once
    // per injectMembers call, so injecting two views makes two requests to each provider.
    injectTimeInfo(instance, timeInfoProvider.get());
    injectHomeScreenBus(instance, homeScreenBusProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectTimeInfo(RecommendedContentView instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectHomeScreenBus(RecommendedContentView instance,
      HomeScreenBus homeScreenBus) {
    instance.homeScreenBus = homeScreenBus;
  }

  /**
   * Like the other two setters, it stores the given value with no null check and needs no injector
   * instance.
   */
  public static void injectPicasso(RecommendedContentView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
