/*
 * Has no state: create() returns one shared factory held lazily in InstanceHolder, while get() and
 * newInstance() each construct a new BitmapUtil.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;

public final class BitmapUtil_Factory implements Factory<BitmapUtil> {
  @Override
  public BitmapUtil get() {
    return newInstance();
  }

  public static BitmapUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BitmapUtil newInstance() {
    return new BitmapUtil();
  }

  private static final class InstanceHolder {
    private static final BitmapUtil_Factory INSTANCE = new BitmapUtil_Factory();
  }
}
