/*
 * Dagger factory that constructs a new PinInfo from the PinUtil its provider returns on each get;
 * create wraps the provider and newInstance takes a PinUtil directly.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinInfo_Factory implements Factory<PinInfo> {
  private final Provider<PinUtil> pinUtilProvider;

  public PinInfo_Factory(Provider<PinUtil> pinUtilProvider) {
    this.pinUtilProvider = pinUtilProvider;
  }

  @Override
  public PinInfo get() {
    return new PinInfo(pinUtilProvider.get());
  }

  public static PinInfo_Factory create(Provider<PinUtil> pinUtilProvider) {
    return new PinInfo_Factory(pinUtilProvider);
  }

  public static PinInfo newInstance(PinUtil pinUtil) {
    return new PinInfo(pinUtil);
  }
}
