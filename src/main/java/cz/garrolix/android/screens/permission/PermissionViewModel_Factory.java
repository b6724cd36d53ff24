/*
 * Builds PermissionViewModel instances for Dagger from an app Context provider and a MainRxBus
 * provider. get() resolves both, context first, and newInstance passes them to the view model
 * constructor, producing a new object on each call.
 */
package cz.garrolix.android.screens.permission;

import android.content.Context;

import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public PermissionViewModel_Factory(Provider<Context> appContextProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    this.appContextProvider = appContextProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public PermissionViewModel get() {
    return newInstance(appContextProvider.get(), mainRxBusProvider.get());
  }

  public static PermissionViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    return new PermissionViewModel_Factory(appContextProvider, mainRxBusProvider);
  }

  /**
   * Bypasses the providers: the caller supplies the context and the bus directly, and they reach
   * the constructor unchanged.
   */
  public static PermissionViewModel newInstance(Context appContext, MainRxBus mainRxBus) {
    return new PermissionViewModel(appContext, mainRxBus);
  }
}
