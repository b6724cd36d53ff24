package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.homescreen.HomeScreenBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a HomeScreenBus via the static helper, which calls the module and throws on null.
 * Because the module method constructs a new bus each time, the factory does not cache. Sharing
 * one instance relies on scoping outside this class.
 */
public final class RxBusModule_ProvidesHomeScreenBusFactory implements Factory<HomeScreenBus> {
  private final RxBusModule module;

  public RxBusModule_ProvidesHomeScreenBusFactory(RxBusModule module) {
    this.module = module;
  }

  @Override
  public HomeScreenBus get() {
    return providesHomeScreenBus(module);
  }

  public static RxBusModule_ProvidesHomeScreenBusFactory create(RxBusModule module) {
    return new RxBusModule_ProvidesHomeScreenBusFactory(module);
  }

  public static HomeScreenBus providesHomeScreenBus(RxBusModule instance) {
    // checkNotNull enforces the non-@Nullable contract of the module method.
    return Preconditions.checkNotNull(
        instance.providesHomeScreenBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
