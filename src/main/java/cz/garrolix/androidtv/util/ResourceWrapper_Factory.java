/*
 * Dagger factory for ResourceWrapper, which takes no dependencies.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

public final class ResourceWrapper_Factory implements Factory<ResourceWrapper> {
  /**
   * One shared factory suffices since it holds no state; get() still returns a new ResourceWrapper
   * each time.
   */
  private static final ResourceWrapper_Factory INSTANCE = new ResourceWrapper_Factory();

  @Override
  public ResourceWrapper get() {
    return newInstance();
  }

  public static ResourceWrapper_Factory create() {
    return INSTANCE;
  }

  public static ResourceWrapper newInstance() {
    return new ResourceWrapper();
  }
}
