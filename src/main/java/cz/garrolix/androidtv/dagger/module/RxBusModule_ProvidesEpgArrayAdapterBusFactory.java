package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates an EpgArrayAdapterBus through the static helper, which calls the module and rejects a
 * null return. Each get() calls the module again, and the module constructs a new bus.
 * Single-instance sharing therefore has to come from a scoped holder around this factory.
 */
public final class RxBusModule_ProvidesEpgArrayAdapterBusFactory implements Factory<EpgArrayAdapterBus> {
  private final RxBusModule module;

  public RxBusModule_ProvidesEpgArrayAdapterBusFactory(RxBusModule module) {
    this.module = module;
  }

  @Override
  public EpgArrayAdapterBus get() {
    return providesEpgArrayAdapterBus(module);
  }

  public static RxBusModule_ProvidesEpgArrayAdapterBusFactory create(RxBusModule module) {
    return new RxBusModule_ProvidesEpgArrayAdapterBusFactory(module);
  }

  public static EpgArrayAdapterBus providesEpgArrayAdapterBus(RxBusModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesEpgArrayAdapterBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
