/*
 * Supplies an EpgRangeDao. get() fetches the AppDatabase from the held provider each time and
 * passes it, with the RoomModule, to the static helper. The helper asks the module for the DAO and
 * rejects a null return with NullPointerException. Nothing is stored between calls beyond the
 * module and provider.
 */
package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.database.AppDatabase;
import cz.garrolix.androidtv.database.dao.EpgRangeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideEpgRangeDaoFactory implements Factory<EpgRangeDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideEpgRangeDaoFactory(
      RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public EpgRangeDao get() {
    // Obtaining the database here, not in the constructor, defers it until the first request.
    return provideEpgRangeDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideEpgRangeDaoFactory create(
      RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideEpgRangeDaoFactory(module, appDatabaseProvider);
  }

  public static EpgRangeDao provideEpgRangeDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        instance.provideEpgRangeDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
