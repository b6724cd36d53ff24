/*
 * Dagger factory for the view model key string. get() and provide() both delegate to
 * KeyModule.provide(), and checkNotNullFromProvides throws if that returns null. create() always
 * hands back one shared, stateless instance.
 */
package cz.garrolix.android.mobile.vod.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VodEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VodEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VodEntryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class once, on first access from create(), so the single
   * instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final VodEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
