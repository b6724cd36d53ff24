/*
 * Builds EpgCacheDatabaseCalls for Dagger from a transaction helper and three DAOs, each taken
 * from a provider. create wraps the four providers in a factory. get fetches one value from each
 * provider and passes them to newInstance. newInstance is the only place that calls the
 * constructor, so a constructor change needs edits there and in the provider lists.
 */
package cz.garrolix.androidtv.repository.epg;

import cz.garrolix.androidtv.database.RxRoomTransaction;
import cz.garrolix.androidtv.database.dao.ChannelIdDao;
import cz.garrolix.androidtv.database.dao.EpgRangeDao;
import cz.garrolix.androidtv.database.dao.ProgramDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgCacheDatabaseCalls_Factory implements Factory<EpgCacheDatabaseCalls> {
  private final Provider<RxRoomTransaction> rxRoomTransactionProvider;

  private final Provider<EpgRangeDao> epgRangeDaoProvider;

  private final Provider<ProgramDao> programDaoProvider;

  private final Provider<ChannelIdDao> channelIdDaoProvider;

  public EpgCacheDatabaseCalls_Factory(Provider<RxRoomTransaction> rxRoomTransactionProvider,
      Provider<EpgRangeDao> epgRangeDaoProvider, Provider<ProgramDao> programDaoProvider,
      Provider<ChannelIdDao> channelIdDaoProvider) {
    this.rxRoomTransactionProvider = rxRoomTransactionProvider;
    this.epgRangeDaoProvider = epgRangeDaoProvider;
    this.programDaoProvider = programDaoProvider;
    this.channelIdDaoProvider = channelIdDaoProvider;
  }

  @Override
  public EpgCacheDatabaseCalls get() {
    // Providers are read in the constructor's parameter order. get keeps nothing between calls, so
    // each call builds a new EpgCacheDatabaseCalls.
    return newInstance(rxRoomTransactionProvider.get(), epgRangeDaoProvider.get(), programDaoProvider.get(), channelIdDaoProvider.get());
  }

  public static EpgCacheDatabaseCalls_Factory create(
      Provider<RxRoomTransaction> rxRoomTransactionProvider,
      Provider<EpgRangeDao> epgRangeDaoProvider, Provider<ProgramDao> programDaoProvider,
      Provider<ChannelIdDao> channelIdDaoProvider) {
    return new EpgCacheDatabaseCalls_Factory(rxRoomTransactionProvider, epgRangeDaoProvider, programDaoProvider, channelIdDaoProvider);
  }

  public static EpgCacheDatabaseCalls newInstance(RxRoomTransaction rxRoomTransaction,
      EpgRangeDao epgRangeDao, ProgramDao programDao, ChannelIdDao channelIdDao) {
    return new EpgCacheDatabaseCalls(rxRoomTransaction, epgRangeDao, programDao, channelIdDao);
  }
}
