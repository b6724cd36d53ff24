/*
 * Exposes whether Media3 media sessions are supported as a Boolean binding, forwarding each
 * request to the ConfigModule given at construction.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_SupportsMedia3MediaSessionFactory implements Factory<Boolean> {
  private final ConfigModule module;

  public ConfigModule_SupportsMedia3MediaSessionFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return supportsMedia3MediaSession(module);
  }

  public static ConfigModule_SupportsMedia3MediaSessionFactory create(ConfigModule module) {
    return new ConfigModule_SupportsMedia3MediaSessionFactory(module);
  }

  /**
   * Returns a primitive boolean, which get() boxes into Boolean to satisfy Factory<Boolean>.
   */
  public static boolean supportsMedia3MediaSession(ConfigModule instance) {
    return instance.supportsMedia3MediaSession();
  }
}
