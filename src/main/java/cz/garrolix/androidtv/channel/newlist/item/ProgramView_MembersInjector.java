/*
 * Gives a ProgramView its PIN state, time source, EPG repository and EPG adapter bus, mirroring
 * the injector for MiddleView. Providers are only stored at construction. Each injectMembers call
 * draws one value per provider and routes it through a static setter that assigns the view's field
 * directly, so those fields must be visible within this package.
 */
package cz.garrolix.androidtv.channel.newlist.item;

import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramView_MembersInjector implements MembersInjector<ProgramView> {
  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider;

  /**
   * The constructor accepts nulls without complaint, and the failure shows up as a
   * NullPointerException at the first injectMembers.
   */
  public ProgramView_MembersInjector(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<EpgRepository> epgRepositoryProvider,
      Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider) {
    this.pinInfoProvider = pinInfoProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.epgArrayAdapterBusProvider = epgArrayAdapterBusProvider;
  }

  public static MembersInjector<ProgramView> create(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<EpgRepository> epgRepositoryProvider,
      Provider<EpgArrayAdapterBus> epgArrayAdapterBusProvider) {
    return new ProgramView_MembersInjector(pinInfoProvider, timeInfoProvider, epgRepositoryProvider, epgArrayAdapterBusProvider);
  }

  @Override
  public void injectMembers(ProgramView instance) {
    // Fields are filled in a fixed order: PIN, time, repository, then bus. If, for example,
    // epgRepositoryProvider.get() throws, only pinInfo and timeInfo have been updated. Running
    // this again re-queries every provider and overwrites all four fields.
    injectPinInfo(instance, pinInfoProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectEpgRepository(instance, epgRepositoryProvider.get());
    injectEpgArrayAdapterBus(instance, epgArrayAdapterBusProvider.get());
  }

  public static void injectPinInfo(ProgramView instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectTimeInfo(ProgramView instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectEpgRepository(ProgramView instance, EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }

  /**
   * Like the other setters, this needs no provider and performs no checks: a null bus is stored,
   * and a null instance throws NullPointerException.
   */
  public static void injectEpgArrayAdapterBus(ProgramView instance,
      EpgArrayAdapterBus epgArrayAdapterBus) {
    instance.epgArrayAdapterBus = epgArrayAdapterBus;
  }
}
