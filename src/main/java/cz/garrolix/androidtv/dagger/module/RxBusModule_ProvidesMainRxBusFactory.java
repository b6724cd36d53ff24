package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.main.MainRxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a MainRxBus by routing get() through the static helper, which calls the module and
 * rejects null. Every call makes a new bus, so the factory performs no caching of its own. The
 * single shared instance depends on scoping outside it.
 */
public final class RxBusModule_ProvidesMainRxBusFactory implements Factory<MainRxBus> {
  private final RxBusModule module;

  public RxBusModule_ProvidesMainRxBusFactory(RxBusModule module) {
    this.module = module;
  }

  @Override
  public MainRxBus get() {
    return providesMainRxBus(module);
  }

  public static RxBusModule_ProvidesMainRxBusFactory create(RxBusModule module) {
    return new RxBusModule_ProvidesMainRxBusFactory(module);
  }

  public static MainRxBus providesMainRxBus(RxBusModule instance) {
    // Null from the module ends in NullPointerException here.
    return Preconditions.checkNotNull(
        instance.providesMainRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
