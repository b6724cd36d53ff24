/*
 * Dagger factory for LoginData; create returns one shared factory, and get and newInstance each
 * return a new LoginData.
 */
package cz.garrolix.androidtv.model;

import dagger.internal.Factory;

public final class LoginData_Factory implements Factory<LoginData> {
  private static final LoginData_Factory INSTANCE = new LoginData_Factory();

  @Override
  public LoginData get() {
    return new LoginData();
  }

  public static LoginData_Factory create() {
    return INSTANCE;
  }

  public static LoginData newInstance() {
    return new LoginData();
  }
}
