/*
 * Sets the picasso field of a SideInfoCardPresenter from a Picasso provider, either through
 * injectMembers, which queries the provider on each call, or through the static injectPicasso
 * method directly.
 */
package cz.garrolix.androidtv.playerui;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideInfoCardPresenter_MembersInjector implements MembersInjector<SideInfoCardPresenter> {
  private final Provider<Picasso> picassoProvider;

  public SideInfoCardPresenter_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SideInfoCardPresenter> create(Provider<Picasso> picassoProvider) {
    return new SideInfoCardPresenter_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(SideInfoCardPresenter instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(SideInfoCardPresenter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
