/*
 * Sets the Picasso field on an EpgChannelHeader from a Dagger provider. injectMembers fetches a
 * value on every call and writes it through the static injectPicasso, which needs the field to be
 * visible from this package.
 */
package cz.garrolix.androidtv.epg;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpgChannelHeader_MembersInjector implements MembersInjector<EpgChannelHeader> {
  private final Provider<Picasso> picassoProvider;

  public EpgChannelHeader_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EpgChannelHeader> create(Provider<Picasso> picassoProvider) {
    return new EpgChannelHeader_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(EpgChannelHeader instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null clears the field.
   */
  public static void injectPicasso(EpgChannelHeader instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
