/*
 * Supplies the public API key string to the dependency graph by handing each get() call to the
 * ConfigModule passed at construction.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_ProvidePublicApiKeyFactory implements Factory<String> {
  private final ConfigModule module;

  public ConfigModule_ProvidePublicApiKeyFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePublicApiKey(module);
  }

  public static ConfigModule_ProvidePublicApiKeyFactory create(ConfigModule module) {
    return new ConfigModule_ProvidePublicApiKeyFactory(module);
  }

  /**
   * The static form lets a caller obtain the key from any module instance without building a
   * factory.
   */
  public static String providePublicApiKey(ConfigModule instance) {
    return instance.providePublicApiKey();
  }
}
