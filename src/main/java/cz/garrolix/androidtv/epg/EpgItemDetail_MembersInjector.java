/*
 * Dagger members injector for EpgItemDetail: injectMembers takes a Picasso from the provider given
 * at creation and hands it to injectPicasso, which assigns the picasso field directly.
 */
package cz.garrolix.androidtv.epg;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpgItemDetail_MembersInjector implements MembersInjector<EpgItemDetail> {
  private final Provider<Picasso> picassoProvider;

  public EpgItemDetail_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EpgItemDetail> create(Provider<Picasso> picassoProvider) {
    return new EpgItemDetail_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(EpgItemDetail instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(EpgItemDetail instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
