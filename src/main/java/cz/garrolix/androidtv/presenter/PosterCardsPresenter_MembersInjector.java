/*
 * A Dagger members injector that fills PosterCardsPresenter's pinInfo field, asking its provider
 * for a value on each injectMembers call.
 */
package cz.garrolix.androidtv.presenter;

import cz.garrolix.androidtv.util.PinInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosterCardsPresenter_MembersInjector implements MembersInjector<PosterCardsPresenter> {
  private final Provider<PinInfo> pinInfoProvider;

  public PosterCardsPresenter_MembersInjector(Provider<PinInfo> pinInfoProvider) {
    this.pinInfoProvider = pinInfoProvider;
  }

  public static MembersInjector<PosterCardsPresenter> create(Provider<PinInfo> pinInfoProvider) {
    return new PosterCardsPresenter_MembersInjector(pinInfoProvider);
  }

  @Override
  public void injectMembers(PosterCardsPresenter instance) {
    injectPinInfo(instance, pinInfoProvider.get());
  }

  public static void injectPinInfo(PosterCardsPresenter instance, PinInfo pinInfo) {
    // Writes the package-private field directly, which requires this class to share the
    // presenter's package.
    instance.pinInfo = pinInfo;
  }
}
