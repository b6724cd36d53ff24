/*
 * Dagger members injector that fills a Playable's epgRepository and timeInfo fields. injectMembers
 * pulls one value from each provider, repository first, and passes it to the matching static
 * method, which can also be used on its own. The constructor and create only store the two
 * providers.
 */
package cz.garrolix.androidtv.model.playable;

import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Playable_MembersInjector implements MembersInjector<Playable> {
  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  public Playable_MembersInjector(
      Provider<EpgRepository> epgRepositoryProvider, Provider<TimeInfo> timeInfoProvider) {
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  public static MembersInjector<Playable> create(
      Provider<EpgRepository> epgRepositoryProvider, Provider<TimeInfo> timeInfoProvider) {
    return new Playable_MembersInjector(epgRepositoryProvider, timeInfoProvider);
  }

  /**
   * Each call asks both providers again, so whether instances are shared depends on how they are
   * bound.
   */
  @Override
  public void injectMembers(Playable instance) {
    injectEpgRepository(instance, epgRepositoryProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
  }

  public static void injectEpgRepository(Playable instance, EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }

  public static void injectTimeInfo(Playable instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }
}
