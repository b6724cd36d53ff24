package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxBusModule_ProvidesEpgRepositoryBusFactory implements Factory<EpgRepositoryImpl.Bus> {
  private final RxBusModule module;

  public RxBusModule_ProvidesEpgRepositoryBusFactory(RxBusModule module) {
    this.module = module;
  }

  @Override
  public EpgRepositoryImpl.Bus get() {
    return providesEpgRepositoryBus(module);
  }

  public static RxBusModule_ProvidesEpgRepositoryBusFactory create(RxBusModule module) {
    return new RxBusModule_ProvidesEpgRepositoryBusFactory(module);
  }

  public static EpgRepositoryImpl.Bus providesEpgRepositoryBus(RxBusModule instance) {
    // A null bus is rejected here with NullPointerException and the quoted message.
    return Preconditions.checkNotNull(
        instance.providesEpgRepositoryBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
