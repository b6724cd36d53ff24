/*
 * Dagger factory for AdjacentProgramsProviderImpl, which needs no dependencies, so every caller of
 * create() shares one factory instance.
 */
package cz.garrolix.android.screens.video;

import dagger.internal.Factory;

public final class AdjacentProgramsProviderImpl_Factory implements Factory<AdjacentProgramsProviderImpl> {
  @Override
  public AdjacentProgramsProviderImpl get() {
    // Each call builds a new object; the factory itself keeps no built instance.
    return newInstance();
  }

  public static AdjacentProgramsProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjacentProgramsProviderImpl newInstance() {
    return new AdjacentProgramsProviderImpl();
  }

  /**
   * Holder class: INSTANCE is built the first time create() touches this class, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final AdjacentProgramsProviderImpl_Factory INSTANCE = new AdjacentProgramsProviderImpl_Factory();
  }
}
