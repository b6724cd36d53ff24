/*
 * Wraps the RootDetailContentViewModel key from KeyModule as a Dagger Factory of String. The
 * create method returns a single shared instance, built on first access through a nested holder
 * class.
 */
package cz.garrolix.android.screens.detail_content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootDetailContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RootDetailContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null instead of passing a null key on.
    return Preconditions.checkNotNullFromProvides(RootDetailContentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RootDetailContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootDetailContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
