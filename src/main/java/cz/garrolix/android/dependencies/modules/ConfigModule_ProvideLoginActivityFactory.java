/*
 * Gives Dagger the Activity class returned by ConfigModule.provideLoginActivity, so callers
 * receive a Class object rather than an Activity instance. The module is asked again on each get.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideLoginActivityFactory implements Factory<Class<? extends Activity>> {
  private final ConfigModule module;

  public ConfigModule_ProvideLoginActivityFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends Activity> get() {
    return provideLoginActivity(module);
  }

  public static ConfigModule_ProvideLoginActivityFactory create(ConfigModule module) {
    return new ConfigModule_ProvideLoginActivityFactory(module);
  }

  /**
   * A null class from the module fails here with NullPointerException and never reaches callers.
   */
  public static Class<? extends Activity> provideLoginActivity(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginActivity());
  }
}
