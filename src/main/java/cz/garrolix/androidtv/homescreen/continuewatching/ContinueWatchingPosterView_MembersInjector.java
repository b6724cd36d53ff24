/*
 * Sets the HomeScreenBus and Picasso fields of a ContinueWatchingPosterView. create and the
 * constructor keep one provider per field, and injectMembers takes one value from each provider
 * and passes it to the matching static setter.
 */
package cz.garrolix.androidtv.homescreen.continuewatching;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidtv.homescreen.HomeScreenBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContinueWatchingPosterView_MembersInjector implements MembersInjector<ContinueWatchingPosterView> {
  private final Provider<HomeScreenBus> homeScreenBusProvider;

  private final Provider<Picasso> picassoProvider;

  public ContinueWatchingPosterView_MembersInjector(Provider<HomeScreenBus> homeScreenBusProvider,
      Provider<Picasso> picassoProvider) {
    this.homeScreenBusProvider = homeScreenBusProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ContinueWatchingPosterView> create(
      Provider<HomeScreenBus> homeScreenBusProvider, Provider<Picasso> picassoProvider) {
    return new ContinueWatchingPosterView_MembersInjector(homeScreenBusProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ContinueWatchingPosterView instance) {
    // The bus is assigned before the Picasso instance. Each provider is queried once per
    // injectMembers call.
    injectHomeScreenBus(instance, homeScreenBusProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectHomeScreenBus(ContinueWatchingPosterView instance,
      HomeScreenBus homeScreenBus) {
    instance.homeScreenBus = homeScreenBus;
  }

  /**
   * Stores whatever instance is given, including null, with no checks, exactly like
   * injectHomeScreenBus.
   */
  public static void injectPicasso(ContinueWatchingPosterView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
