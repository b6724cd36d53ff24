/*
 * Dagger factory that builds an EpgArrayAdapterCore from three providers: an EpgRepository, the
 * repository's Bus and an EpgArrayAdapterBus. The generated graph calls create once to wrap the
 * providers, then calls get whenever an instance is needed; newInstance builds one directly from
 * values the caller already holds.
 */
package cz.garrolix.androidtv.epg.arrayadapter;

import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgArrayAdapterCore_Factory implements Factory<EpgArrayAdapterCore> {
  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<EpgRepositoryImpl.Bus> epgCacheBusProvider;

  private final Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider;

  public EpgArrayAdapterCore_Factory(
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<EpgRepositoryImpl.Bus> epgCacheBusProvider,
      Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider) {
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.epgCacheBusProvider = epgCacheBusProvider;
    this.epgArrayAdapterBusProvider = epgArrayAdapterBusProvider;
  }

  @Override
  public EpgArrayAdapterCore get() {
    // Asks every provider on each call and returns a fresh core, so any sharing of the three
    // dependencies comes only from the providers' own scope.
    return new EpgArrayAdapterCore(
        epgRepositoryProvider.get(), epgCacheBusProvider.get(), epgArrayAdapterBusProvider.get());
  }

  public static EpgArrayAdapterCore_Factory create(
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<EpgRepositoryImpl.Bus> epgCacheBusProvider,
      Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider) {
    return new EpgArrayAdapterCore_Factory(
        epgRepositoryProvider, epgCacheBusProvider, epgArrayAdapterBusProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies, with no providers involved.
   */
  public static EpgArrayAdapterCore newInstance(
      EpgRepository epgRepository, EpgRepositoryImpl.Bus epgCacheBus, EpgArrayAdapterBus epgArrayAdapterBus) {
    return new EpgArrayAdapterCore(epgRepository, epgCacheBus, epgArrayAdapterBus);
  }
}
