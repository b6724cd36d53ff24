/*
 * Puts a MainRxBus from the held provider into a CustomHeadersFragment's mainBus field each time
 * injectMembers runs. The static injectMainBus makes the same assignment for a bus the caller
 * already has, with no null check.
 */
package cz.garrolix.androidtv.main.custom;

import cz.garrolix.androidtv.main.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomHeadersFragment_MembersInjector implements MembersInjector<CustomHeadersFragment> {
  private final Provider<MainRxBus> mainBusProvider;

  public CustomHeadersFragment_MembersInjector(Provider<MainRxBus> mainBusProvider) {
    this.mainBusProvider = mainBusProvider;
  }

  public static MembersInjector<CustomHeadersFragment> create(
      Provider<MainRxBus> mainBusProvider) {
    return new CustomHeadersFragment_MembersInjector(mainBusProvider);
  }

  @Override
  public void injectMembers(CustomHeadersFragment instance) {
    injectMainBus(instance, mainBusProvider.get());
  }

  public static void injectMainBus(CustomHeadersFragment instance, MainRxBus mainBus) {
    instance.mainBus = mainBus;
  }
}
