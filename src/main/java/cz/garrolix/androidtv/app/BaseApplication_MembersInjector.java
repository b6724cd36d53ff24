/*
 * Dagger members injector for BaseApplication. injectMembers takes one value from each of its
 * three providers and assigns it to the matching package-visible field, each through its own
 * static inject method. The crash handler travels as Object and is cast to
 * BaseApplication.CrashHandler only when it is assigned.
 */
package cz.garrolix.androidtv.app;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.util.DeviceReportSensor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<CollectorApi> mCollectorApiProvider;

  private final Provider<DeviceReportSensor> mDeviceReportSensorProvider;

  /**
   * Typed Object, so a provider that yields anything other than a CrashHandler fails with
   * ClassCastException in injectMCrashHandler.
   */
  private final Provider<Object> mCrashHandlerProvider;

  public BaseApplication_MembersInjector(Provider<CollectorApi> mCollectorApiProvider,
      Provider<DeviceReportSensor> mDeviceReportSensorProvider,
      Provider<Object> mCrashHandlerProvider) {
    this.mCollectorApiProvider = mCollectorApiProvider;
    this.mDeviceReportSensorProvider = mDeviceReportSensorProvider;
    this.mCrashHandlerProvider = mCrashHandlerProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<CollectorApi> mCollectorApiProvider,
      Provider<DeviceReportSensor> mDeviceReportSensorProvider,
      Provider<Object> mCrashHandlerProvider) {
    return new BaseApplication_MembersInjector(mCollectorApiProvider, mDeviceReportSensorProvider, mCrashHandlerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Providers are queried in field order: collector, then sensor, then crash handler, so any
    // construction they do happens in that order.
    injectMCollectorApi(instance, mCollectorApiProvider.get());
    injectMDeviceReportSensor(instance, mDeviceReportSensorProvider.get());
    injectMCrashHandler(instance, mCrashHandlerProvider.get());
  }

  public static void injectMCollectorApi(BaseApplication instance, CollectorApi mCollectorApi) {
    instance.mCollectorApi = mCollectorApi;
  }

  public static void injectMDeviceReportSensor(BaseApplication instance,
      DeviceReportSensor mDeviceReportSensor) {
    instance.mDeviceReportSensor = mDeviceReportSensor;
  }

  public static void injectMCrashHandler(BaseApplication instance, Object mCrashHandler) {
    instance.mCrashHandler = (BaseApplication.CrashHandler) mCrashHandler;
  }
}
