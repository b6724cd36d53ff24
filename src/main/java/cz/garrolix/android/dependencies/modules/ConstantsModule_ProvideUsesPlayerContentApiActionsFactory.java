/*
 * Provides the result of ConstantsModule.provideUsesPlayerContentApiActions as a Boolean binding;
 * get() and the static helper take the same path to the module stored at construction.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConstantsModule_ProvideUsesPlayerContentApiActionsFactory implements Factory<Boolean> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideUsesPlayerContentApiActionsFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideUsesPlayerContentApiActions(module);
  }

  /**
   * Works like the constructor and returns a new factory on every call, with no caching of
   * instances.
   */
  public static ConstantsModule_ProvideUsesPlayerContentApiActionsFactory create(
      ConstantsModule module) {
    return new ConstantsModule_ProvideUsesPlayerContentApiActionsFactory(module);
  }

  public static boolean provideUsesPlayerContentApiActions(ConstantsModule instance) {
    return instance.provideUsesPlayerContentApiActions();
  }
}
