/*
 * Dagger factory for CalendarProperties, which has no dependencies; get and newInstance each build
 * a new instance.
 */
package cz.garrolix.androidtv.epg.calendar;

import dagger.internal.Factory;

public final class CalendarProperties_Factory implements Factory<CalendarProperties> {
  @Override
  public CalendarProperties get() {
    return new CalendarProperties();
  }

  public static CalendarProperties_Factory create() {
    // Returns one shared factory, created lazily when the holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static CalendarProperties newInstance() {
    return new CalendarProperties();
  }

  private static final class InstanceHolder {
    private static final CalendarProperties_Factory INSTANCE = new CalendarProperties_Factory();
  }
}
