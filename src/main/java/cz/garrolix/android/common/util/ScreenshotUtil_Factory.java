/*
 * Builds a ScreenshotUtil around a BitmapUtil from the injected Provider. Each get() reads a
 * BitmapUtil from that provider and passes it to newInstance, which constructs a new
 * ScreenshotUtil, so the BitmapUtil it receives depends on how the provider is scoped.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotUtil_Factory implements Factory<ScreenshotUtil> {
  private final Provider<BitmapUtil> bitmapUtilProvider;

  public ScreenshotUtil_Factory(Provider<BitmapUtil> bitmapUtilProvider) {
    this.bitmapUtilProvider = bitmapUtilProvider;
  }

  @Override
  public ScreenshotUtil get() {
    return newInstance(bitmapUtilProvider.get());
  }

  public static ScreenshotUtil_Factory create(Provider<BitmapUtil> bitmapUtilProvider) {
    return new ScreenshotUtil_Factory(bitmapUtilProvider);
  }

  public static ScreenshotUtil newInstance(BitmapUtil bitmapUtil) {
    return new ScreenshotUtil(bitmapUtil);
  }
}
