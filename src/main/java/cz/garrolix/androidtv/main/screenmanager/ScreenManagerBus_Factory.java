/*
 * Provides ScreenManagerBus through one shared factory instance; each get() builds a new bus with
 * its no-argument constructor.
 */
package cz.garrolix.androidtv.main.screenmanager;

import dagger.internal.Factory;

public final class ScreenManagerBus_Factory implements Factory<ScreenManagerBus> {
  private static final ScreenManagerBus_Factory INSTANCE = new ScreenManagerBus_Factory();

  @Override
  public ScreenManagerBus get() {
    return newInstance();
  }

  public static ScreenManagerBus_Factory create() {
    return INSTANCE;
  }

  public static ScreenManagerBus newInstance() {
    return new ScreenManagerBus();
  }
}
