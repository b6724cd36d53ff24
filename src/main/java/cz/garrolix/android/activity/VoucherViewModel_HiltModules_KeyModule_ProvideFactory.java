/*
 * Stateless Dagger factory that supplies the view-model key string from KeyModule. create always
 * returns one shared instance held in a nested holder class that is initialised on first use.
 * provide throws instead of passing on a null returned by the module method.
 */
package cz.garrolix.android.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("deprecation")
public final class VoucherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoucherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VoucherViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VoucherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoucherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
