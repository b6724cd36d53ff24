/*
 * Supplies a ChannelIdDao. On each get() it asks the held AppDatabase provider for the database
 * and passes it, with the RoomModule, to the static helper. The helper calls the module's
 * provideChannelIdDao and throws NullPointerException with the quoted message if that returns
 * null. The factory keeps no instance of its own.
 */
package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.database.AppDatabase;
import cz.garrolix.androidtv.database.dao.ChannelIdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideChannelIdDaoFactory implements Factory<ChannelIdDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideChannelIdDaoFactory(
      RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelIdDao get() {
    // The database is requested on every call rather than at construction, so it is only obtained
    // when a DAO is actually needed.
    return provideChannelIdDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideChannelIdDaoFactory create(
      RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideChannelIdDaoFactory(module, appDatabaseProvider);
  }

  public static ChannelIdDao provideChannelIdDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        instance.provideChannelIdDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
