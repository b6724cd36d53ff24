/*
 * Supplies TimeUtil objects to Dagger. TimeUtil needs no dependencies, so the factory holds no
 * provider.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class TimeUtil_Factory implements Factory<TimeUtil> {
  /**
   * One shared factory is enough because it has no state. Even so, each get() still constructs a
   * fresh TimeUtil.
   */
  private static final TimeUtil_Factory INSTANCE = new TimeUtil_Factory();

  @Override
  public TimeUtil get() {
    return newInstance();
  }

  public static TimeUtil_Factory create() {
    return INSTANCE;
  }

  public static TimeUtil newInstance() {
    return new TimeUtil();
  }
}
