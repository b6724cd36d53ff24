/*
 * Provides one AppDatabase for the singleton graph and hands out its three DAOs, so classes inject
 * a DAO rather than the whole database.
 */
package cz.garrolix.androidtv.dagger.module

import android.content.Context
import cz.garrolix.androidtv.database.AppDatabase
import cz.garrolix.androidtv.database.dao.ChannelIdDao
import cz.garrolix.androidtv.database.dao.EpgRangeDao
import cz.garrolix.androidtv.database.dao.ProgramDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomModule {

    /**
     * The Context must be bound elsewhere in the graph.
     */
    @Provides
    @Singleton
    fun provideRoom(context: Context) : AppDatabase {
        return AppDatabase.createAppDatabase(context)
    }

    /**
     * Unscoped: each injection asks the shared AppDatabase again instead of caching the DAO here.
     */
    @Provides
    fun provideProgramDao(appDatabase: AppDatabase) : ProgramDao {
        return appDatabase.programDao()
    }

    @Provides
    fun provideEpgRangeDao(appDatabase: AppDatabase) : EpgRangeDao {
        return appDatabase.epgRangeDao()
    }

    @Provides
    fun provideChannelIdDao(appDatabase: AppDatabase) : ChannelIdDao {
        return appDatabase.channelIdDao()
    }

}
