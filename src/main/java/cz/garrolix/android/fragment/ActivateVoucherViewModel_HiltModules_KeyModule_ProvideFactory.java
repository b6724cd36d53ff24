/*
 * Gives Dagger the view model's key string by calling KeyModule.provide and rejecting a null
 * result.
 */
package cz.garrolix.android.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivateVoucherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivateVoucherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create() returns the one instance that InstanceHolder
    // builds when first used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActivateVoucherViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActivateVoucherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivateVoucherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
