/*
 * Dagger factory that builds a new OvigoFlavorCustomizations from the ResourceWrapper its provider
 * returns, once per get call. create wraps such a provider in a new factory, and newInstance
 * constructs directly from a ResourceWrapper value.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OvigoFlavorCustomizations_Factory implements Factory<OvigoFlavorCustomizations> {
  private final Provider<ResourceWrapper> resourcesProvider;

  public OvigoFlavorCustomizations_Factory(Provider<ResourceWrapper> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OvigoFlavorCustomizations get() {
    return new OvigoFlavorCustomizations(resourcesProvider.get());
  }

  public static OvigoFlavorCustomizations_Factory create(
      Provider<ResourceWrapper> resourcesProvider) {
    return new OvigoFlavorCustomizations_Factory(resourcesProvider);
  }

  public static OvigoFlavorCustomizations newInstance(ResourceWrapper resources) {
    return new OvigoFlavorCustomizations(resources);
  }
}
