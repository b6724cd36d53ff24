/*
 * Supplies a ProgramDao. Every get() pulls the AppDatabase from its provider and hands it, with
 * the RoomModule, to the static helper. The helper calls provideProgramDao on the module and
 * throws NullPointerException with the quoted message on null. The factory holds only the module
 * and the provider.
 */
package cz.garrolix.androidtv.dagger.module;

import cz.garrolix.androidtv.database.AppDatabase;
import cz.garrolix.androidtv.database.dao.ProgramDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideProgramDaoFactory implements Factory<ProgramDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideProgramDaoFactory(
      RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProgramDao get() {
    // The database provider is asked anew on each call; the factory itself never caches a database
    // or DAO.
    return provideProgramDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideProgramDaoFactory create(
      RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideProgramDaoFactory(module, appDatabaseProvider);
  }

  public static ProgramDao provideProgramDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        instance.provideProgramDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
