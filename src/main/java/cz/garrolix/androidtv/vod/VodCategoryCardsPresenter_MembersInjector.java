/*
 * Dagger members injector that fills the Picasso field of VodCategoryCardsPresenter. injectMembers
 * takes a value from the provider on each call and passes it to injectPicasso, which writes the
 * package-visible field directly.
 */
package cz.garrolix.androidtv.vod;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodCategoryCardsPresenter_MembersInjector
    implements MembersInjector<VodCategoryCardsPresenter> {
  private final Provider<Picasso> picassoProvider;

  public VodCategoryCardsPresenter_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<VodCategoryCardsPresenter> create(Provider<Picasso> picassoProvider) {
    return new VodCategoryCardsPresenter_MembersInjector(picassoProvider);}

  @Override
  public void injectMembers(VodCategoryCardsPresenter instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Writes the field directly, so it must not become private.
   */
  public static void injectPicasso(VodCategoryCardsPresenter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
