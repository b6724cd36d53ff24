/*
 * Dagger MembersInjector for PosterCardView. It holds a Provider of Picasso, and injectMembers
 * takes one instance from it and assigns it to the view's package-private picasso field. The
 * static injectPicasso sets that field directly from a given instance.
 */
package cz.garrolix.androidtv.cards;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosterCardView_MembersInjector implements MembersInjector<PosterCardView> {
  private final Provider<Picasso> picassoProvider;

  public PosterCardView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<PosterCardView> create(Provider<Picasso> picassoProvider) {
    return new PosterCardView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(PosterCardView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(PosterCardView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
