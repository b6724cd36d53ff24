/*
 * create() hands out one shared factory, which the nested holder class builds on first use through
 * the JVM's lazy class initialization. get() calls newInstance(), so each call constructs a fresh
 * reader.
 */
package cz.garrolix.android.resourceinfo;

import dagger.internal.Factory;

/**
 * Stateless factory: one shared instance, and every get() builds a new TemperatureReader.
 */
public final class TemperatureReader_Factory implements Factory<TemperatureReader> {
  @Override
  public TemperatureReader get() {
    return newInstance();
  }

  public static TemperatureReader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TemperatureReader newInstance() {
    return new TemperatureReader();
  }

  private static final class InstanceHolder {
    private static final TemperatureReader_Factory INSTANCE = new TemperatureReader_Factory();
  }
}
