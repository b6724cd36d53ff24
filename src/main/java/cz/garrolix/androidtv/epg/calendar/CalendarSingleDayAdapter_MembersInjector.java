/*
 * Dagger members injector that sets the public mCalendarProperties field of a
 * CalendarSingleDayAdapter from a provider.
 */
package cz.garrolix.androidtv.epg.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarSingleDayAdapter_MembersInjector
    implements MembersInjector<CalendarSingleDayAdapter> {
  private final Provider<CalendarProperties> mCalendarPropertiesProvider;

  public CalendarSingleDayAdapter_MembersInjector(
      Provider<CalendarProperties> mCalendarPropertiesProvider) {
    this.mCalendarPropertiesProvider = mCalendarPropertiesProvider;
  }

  public static MembersInjector<CalendarSingleDayAdapter> create(
      Provider<CalendarProperties> mCalendarPropertiesProvider) {
    return new CalendarSingleDayAdapter_MembersInjector(mCalendarPropertiesProvider);
  }

  @Override
  public void injectMembers(CalendarSingleDayAdapter instance) {
    // Takes a value from the provider on every injection, so whether day adapters share one
    // CalendarProperties depends on that provider's scope.
    injectMCalendarProperties(instance, mCalendarPropertiesProvider.get());
  }

  public static void injectMCalendarProperties(
      CalendarSingleDayAdapter instance, CalendarProperties mCalendarProperties) {
    // Static form, so the component can assign the field without building an injector.
    instance.mCalendarProperties = mCalendarProperties;
  }
}
