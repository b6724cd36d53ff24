/*
 * Dagger members injector that sets the public mCalendarProperties field of a CalendarPagerAdapter
 * from a provider.
 */
package cz.garrolix.androidtv.epg.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPagerAdapter_MembersInjector
    implements MembersInjector<CalendarPagerAdapter> {
  private final Provider<CalendarProperties> mCalendarPropertiesProvider;

  public CalendarPagerAdapter_MembersInjector(
      Provider<CalendarProperties> mCalendarPropertiesProvider) {
    this.mCalendarPropertiesProvider = mCalendarPropertiesProvider;
  }

  public static MembersInjector<CalendarPagerAdapter> create(
      Provider<CalendarProperties> mCalendarPropertiesProvider) {
    return new CalendarPagerAdapter_MembersInjector(mCalendarPropertiesProvider);
  }

  @Override
  public void injectMembers(CalendarPagerAdapter instance) {
    // Takes a value from the provider on every injection, so whether adapters share one
    // CalendarProperties depends on that provider's scope.
    injectMCalendarProperties(instance, mCalendarPropertiesProvider.get());
  }

  public static void injectMCalendarProperties(
      CalendarPagerAdapter instance, CalendarProperties mCalendarProperties) {
    // Static form, so the component can assign the field without building an injector.
    instance.mCalendarProperties = mCalendarProperties;
  }
}
