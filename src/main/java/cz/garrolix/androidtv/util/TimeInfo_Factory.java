/*
 * Supplies TimeInfo objects to Dagger by pairing each new TimeInfo with the TimeUtil that the held
 * provider returns. create() wraps a provider, and newInstance skips it.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TimeInfo_Factory implements Factory<TimeInfo> {
  private final Provider<TimeUtil> timeUtilProvider;

  public TimeInfo_Factory(Provider<TimeUtil> timeUtilProvider) {
    this.timeUtilProvider = timeUtilProvider;
  }

  @Override
  public TimeInfo get() {
    // Whether repeated calls share one TimeUtil depends only on the provider passed in.
    return newInstance(timeUtilProvider.get());
  }

  public static TimeInfo_Factory create(Provider<TimeUtil> timeUtilProvider) {
    return new TimeInfo_Factory(timeUtilProvider);
  }

  public static TimeInfo newInstance(TimeUtil timeUtil) {
    return new TimeInfo(timeUtil);
  }
}
