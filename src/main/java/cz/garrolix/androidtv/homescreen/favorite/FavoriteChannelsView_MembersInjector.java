/*
 * Sets the Picasso field of a FavoriteChannelsView. injectMembers obtains a value from the
 * provider that was passed to create and assigns it through the static injectPicasso.
 */
package cz.garrolix.androidtv.homescreen.favorite;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteChannelsView_MembersInjector implements MembersInjector<FavoriteChannelsView> {
  private final Provider<Picasso> picassoProvider;

  public FavoriteChannelsView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<FavoriteChannelsView> create(
      Provider<Picasso> picassoProvider) {
    return new FavoriteChannelsView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(FavoriteChannelsView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Assigns the field directly, so it can also be called with an instance the caller already
   * holds.
   */
  public static void injectPicasso(FavoriteChannelsView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
