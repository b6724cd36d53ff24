package cz.garrolix.android.collector;

import dagger.internal.Factory;

/**
 * Stateless factory: one shared instance, and every get() builds a new CollectorApi (the
 * component scopes it).
 */
public final class CollectorApi_Factory implements Factory<CollectorApi> {
  @Override
  public CollectorApi get() {
    return newInstance();
  }

  public static CollectorApi_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectorApi newInstance() {
    return new CollectorApi();
  }

  private static final class InstanceHolder {
    private static final CollectorApi_Factory INSTANCE = new CollectorApi_Factory();
  }
}
