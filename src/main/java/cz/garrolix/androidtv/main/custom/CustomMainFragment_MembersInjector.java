/*
 * Fills the Picasso image loader, MainRxBus and ScreenManagerBus fields of a CustomMainFragment
 * from providers kept since construction. injectMembers calls each provider once and hands the
 * value to a static setter that assigns the fragment's field directly, in the order picasso,
 * mainBus, screenManagerBus.
 */
package cz.garrolix.androidtv.main.custom;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMainFragment_MembersInjector implements MembersInjector<CustomMainFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<MainRxBus> mainBusProvider;

  private final Provider<ScreenManagerBus> screenManagerBusProvider;

  public CustomMainFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<MainRxBus> mainBusProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider) {
    this.picassoProvider = picassoProvider;
    this.mainBusProvider = mainBusProvider;
    this.screenManagerBusProvider = screenManagerBusProvider;
  }

  public static MembersInjector<CustomMainFragment> create(Provider<Picasso> picassoProvider,
      Provider<MainRxBus> mainBusProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider) {
    return new CustomMainFragment_MembersInjector(picassoProvider, mainBusProvider, screenManagerBusProvider);
  }

  /**
   * If a provider throws, the fields after it in this order keep their previous values. Calling
   * this again on the same fragment overwrites all three fields.
   */
  @Override
  public void injectMembers(CustomMainFragment instance) {
    injectPicasso(instance, picassoProvider.get());
    injectMainBus(instance, mainBusProvider.get());
    injectScreenManagerBus(instance, screenManagerBusProvider.get());
  }

  public static void injectPicasso(CustomMainFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectMainBus(CustomMainFragment instance, MainRxBus mainBus) {
    instance.mainBus = mainBus;
  }

  /**
   * Assigns without a null check, like the other two setters.
   */
  public static void injectScreenManagerBus(CustomMainFragment instance,
      ScreenManagerBus screenManagerBus) {
    instance.screenManagerBus = screenManagerBus;
  }
}
