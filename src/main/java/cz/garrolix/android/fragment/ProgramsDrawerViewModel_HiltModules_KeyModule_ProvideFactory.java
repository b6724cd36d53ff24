/*
 * Supplies the key string from KeyModule.provide and throws if that call ever returns null. It
 * shares one stateless factory instance through a lazily loaded holder class.
 */
package cz.garrolix.android.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgramsDrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProgramsDrawerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProgramsDrawerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class only when create first reads it, which yields a single
   * shared instance without locking.
   */
  private static final class InstanceHolder {
    private static final ProgramsDrawerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProgramsDrawerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
