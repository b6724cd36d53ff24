/*
 * Sets IconHeaderPresenter's package-visible mMainBus field from a provider when the application
 * component injects the presenter in its constructor.
 */
package cz.garrolix.androidtv.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconHeaderPresenter_MembersInjector implements MembersInjector<IconHeaderPresenter> {
  private final Provider<MainRxBus> mMainBusProvider;

  public IconHeaderPresenter_MembersInjector(Provider<MainRxBus> mMainBusProvider) {
    this.mMainBusProvider = mMainBusProvider;
  }

  public static MembersInjector<IconHeaderPresenter> create(Provider<MainRxBus> mMainBusProvider) {
    return new IconHeaderPresenter_MembersInjector(mMainBusProvider);
  }

  @Override
  public void injectMembers(IconHeaderPresenter instance) {
    // Asks the provider for a bus at each injection, so sharing depends on how the provider is
    // bound.
    injectMMainBus(instance, mMainBusProvider.get());
  }

  public static void injectMMainBus(IconHeaderPresenter instance, MainRxBus mMainBus) {
    instance.mMainBus = mMainBus;
  }
}
