/*
 * Dagger members injector that fills the calendar properties and time info fields of an
 * EpgCustomCalendarDialog from two providers held since construction. Each injectMembers call asks
 * every provider for a value and hands it to the matching static setter.
 */
package cz.garrolix.androidtv.epg.calendar;

import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpgCustomCalendarDialog_MembersInjector implements MembersInjector<EpgCustomCalendarDialog> {
  private final Provider<CalendarProperties> mCalendarPropertiesProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  public EpgCustomCalendarDialog_MembersInjector(
      Provider<CalendarProperties> mCalendarPropertiesProvider,
      Provider<TimeInfo> timeInfoProvider) {
    this.mCalendarPropertiesProvider = mCalendarPropertiesProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  public static MembersInjector<EpgCustomCalendarDialog> create(
      Provider<CalendarProperties> mCalendarPropertiesProvider,
      Provider<TimeInfo> timeInfoProvider) {
    return new EpgCustomCalendarDialog_MembersInjector(mCalendarPropertiesProvider,
        timeInfoProvider);
  }

  /**
   * Calendar properties are set before time info, and each provider is asked once per call.
   * Whether that yields a new object depends on the provider's binding.
   */
  @Override
  public void injectMembers(EpgCustomCalendarDialog instance) {
    injectMCalendarProperties(instance, mCalendarPropertiesProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
  }

  /**
   * Writes the field directly, so the dialog's field must be visible from this package.
   */
  public static void injectMCalendarProperties(EpgCustomCalendarDialog instance,
      CalendarProperties mCalendarProperties) {
    instance.mCalendarProperties = mCalendarProperties;
  }

  public static void injectTimeInfo(EpgCustomCalendarDialog instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }
}
