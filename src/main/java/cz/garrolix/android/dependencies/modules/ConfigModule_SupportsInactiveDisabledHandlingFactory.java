/*
 * Exposes ConfigModule.supportsInactiveDisabledHandling as a Boolean binding and asks the module
 * again on each get.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_SupportsInactiveDisabledHandlingFactory implements Factory<Boolean> {
  private final ConfigModule module;

  public ConfigModule_SupportsInactiveDisabledHandlingFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return supportsInactiveDisabledHandling(module);
  }

  public static ConfigModule_SupportsInactiveDisabledHandlingFactory create(ConfigModule module) {
    return new ConfigModule_SupportsInactiveDisabledHandlingFactory(module);
  }

  /**
   * Returns a primitive boolean, so no null check is needed. get autoboxes it to Boolean to
   * satisfy the Factory contract.
   */
  public static boolean supportsInactiveDisabledHandling(ConfigModule instance) {
    return instance.supportsInactiveDisabledHandling();
  }
}
