/*
 * Provides the String from PreferencesModule.provideNielsenTrackingId to Dagger. It queries the
 * module on each get, so the value is whatever the module returns at that moment.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModule_ProvideNielsenTrackingIdFactory implements Factory<String> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideNielsenTrackingIdFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideNielsenTrackingId(module);
  }

  public static PreferencesModule_ProvideNielsenTrackingIdFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideNielsenTrackingIdFactory(module);
  }

  /**
   * Rejects a null return with NullPointerException, so consumers never receive a null tracking
   * id.
   */
  public static String provideNielsenTrackingId(PreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNielsenTrackingId());
  }
}
