/*
 * Dagger factory for DefaultFlavorCustomizations: each get call asks the stored provider for a
 * ResourceWrapper and constructs a new instance with it. create wraps a provider in a new factory,
 * and newInstance constructs from a ResourceWrapper already in hand.
 */
package cz.garrolix.androidtv.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFlavorCustomizations_Factory implements Factory<DefaultFlavorCustomizations> {
  private final Provider<ResourceWrapper> resourcesProvider;

  public DefaultFlavorCustomizations_Factory(Provider<ResourceWrapper> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DefaultFlavorCustomizations get() {
    return new DefaultFlavorCustomizations(resourcesProvider.get());
  }

  public static DefaultFlavorCustomizations_Factory create(
      Provider<ResourceWrapper> resourcesProvider) {
    return new DefaultFlavorCustomizations_Factory(resourcesProvider);
  }

  public static DefaultFlavorCustomizations newInstance(ResourceWrapper resources) {
    return new DefaultFlavorCustomizations(resources);
  }
}
