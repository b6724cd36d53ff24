package cz.garrolix.android.utils;

import dagger.internal.Factory;

/**
 * Stateless factory: one shared instance, and every get() builds a new ScheduledTask.
 */
public final class ScheduledTask_Factory implements Factory<ScheduledTask> {
  @Override
  public ScheduledTask get() {
    return newInstance();
  }

  public static ScheduledTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduledTask newInstance() {
    return new ScheduledTask();
  }

  private static final class InstanceHolder {
    private static final ScheduledTask_Factory INSTANCE = new ScheduledTask_Factory();
  }
}
