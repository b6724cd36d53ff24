/*
 * Supplies PermissionSheetManager instances for Dagger from a single MainRxBus provider: get()
 * fetches the bus, and newInstance passes it to the constructor, giving a new manager per call.
 */
package cz.garrolix.android.screens.permission;

import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PermissionSheetManager_Factory implements Factory<PermissionSheetManager> {
  private final Provider<MainRxBus> mainRxBusProvider;

  public PermissionSheetManager_Factory(Provider<MainRxBus> mainRxBusProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public PermissionSheetManager get() {
    return newInstance(mainRxBusProvider.get());
  }

  /**
   * Same as calling the constructor; the provider is not called until get().
   */
  public static PermissionSheetManager_Factory create(Provider<MainRxBus> mainRxBusProvider) {
    return new PermissionSheetManager_Factory(mainRxBusProvider);
  }

  public static PermissionSheetManager newInstance(MainRxBus mainRxBus) {
    return new PermissionSheetManager(mainRxBus);
  }
}
