/*
 * Dagger factory for AppData: get and newInstance each build a fresh instance, while create
 * returns one shared factory.
 */
package cz.garrolix.androidtv.model;

import dagger.internal.Factory;

public final class AppData_Factory implements Factory<AppData> {
  private static final AppData_Factory INSTANCE = new AppData_Factory();

  @Override
  public AppData get() {
    return new AppData();
  }

  public static AppData_Factory create() {
    return INSTANCE;
  }

  public static AppData newInstance() {
    return new AppData();
  }
}
