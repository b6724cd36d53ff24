/*
 * Dagger factory for the dependency-free PinUtil: create returns one shared factory, and get or
 * newInstance builds a new PinUtil each time.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

public final class PinUtil_Factory implements Factory<PinUtil> {
  private static final PinUtil_Factory INSTANCE = new PinUtil_Factory();

  @Override
  public PinUtil get() {
    return new PinUtil();
  }

  public static PinUtil_Factory create() {
    return INSTANCE;
  }

  public static PinUtil newInstance() {
    return new PinUtil();
  }
}
