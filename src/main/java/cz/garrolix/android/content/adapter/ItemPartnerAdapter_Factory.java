/*
 * Has no dependencies: create() returns one shared factory held lazily in InstanceHolder, while
 * get() and newInstance() construct a new ItemPartnerAdapter on every call.
 */
package cz.garrolix.android.content.adapter;

import dagger.internal.Factory;

public final class ItemPartnerAdapter_Factory implements Factory<ItemPartnerAdapter> {
  @Override
  public ItemPartnerAdapter get() {
    return newInstance();
  }

  public static ItemPartnerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemPartnerAdapter newInstance() {
    return new ItemPartnerAdapter();
  }

  private static final class InstanceHolder {
    private static final ItemPartnerAdapter_Factory INSTANCE = new ItemPartnerAdapter_Factory();
  }
}
