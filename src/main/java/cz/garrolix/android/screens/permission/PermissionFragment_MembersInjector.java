/*
 * Sets the stringProvider and mainRxBus fields on an already created PermissionFragment for
 * Dagger, taking one value from each stored provider per injectMembers call and writing it through
 * the matching static method.
 */
package cz.garrolix.android.screens.permission;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public PermissionFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    this.stringProvider = stringProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  public static MembersInjector<PermissionFragment> create(Provider<StringProvider> stringProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    return new PermissionFragment_MembersInjector(stringProvider, mainRxBusProvider);
  }

  /**
   * The string provider is set before the bus, so a failure in the bus provider leaves the
   * fragment with only the string provider assigned.
   */
  @Override
  public void injectMembers(PermissionFragment instance) {
    injectStringProvider(instance, stringProvider.get());
    injectMainRxBus(instance, mainRxBusProvider.get());
  }

  public static void injectStringProvider(PermissionFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  /**
   * Plain field assignment with no check, usable on its own to set only the bus; it overwrites any
   * earlier value.
   */
  public static void injectMainRxBus(PermissionFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }
}
