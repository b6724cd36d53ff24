/*
 * Dagger factory for the dependency-free FwUpdateChecker: create returns one shared factory, while
 * get and newInstance each construct a new checker.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

public final class FwUpdateChecker_Factory implements Factory<FwUpdateChecker> {
  private static final FwUpdateChecker_Factory INSTANCE = new FwUpdateChecker_Factory();

  @Override
  public FwUpdateChecker get() {
    return new FwUpdateChecker();
  }

  public static FwUpdateChecker_Factory create() {
    return INSTANCE;
  }

  public static FwUpdateChecker newInstance() {
    return new FwUpdateChecker();
  }
}
