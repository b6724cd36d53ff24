/*
 * Supplies Dagger with the device-id key String from ConfigModule.provideArgDeviceIdKey and calls
 * the module again on each get.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideArgDeviceIdKeyFactory implements Factory<String> {
  private final ConfigModule module;

  public ConfigModule_ProvideArgDeviceIdKeyFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideArgDeviceIdKey(module);
  }

  public static ConfigModule_ProvideArgDeviceIdKeyFactory create(ConfigModule module) {
    return new ConfigModule_ProvideArgDeviceIdKeyFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
   * callers always receive a non-null String.
   */
  public static String provideArgDeviceIdKey(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgDeviceIdKey());
  }
}
