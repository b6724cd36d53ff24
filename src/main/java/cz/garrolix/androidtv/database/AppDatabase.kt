/*
 * Defines the Room database holding programs, EPG ranges and channel IDs, with converters for time
 * and channel type, and builds it through createAppDatabase.
 */
package cz.garrolix.androidtv.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.database.dao.ChannelIdDao
import cz.garrolix.androidtv.database.dao.EpgRangeDao
import cz.garrolix.androidtv.database.dao.ProgramDao
import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.repository.epg.ChannelId

/**
 * Changing the version with no migration path wipes and recreates all three tables, since the
 * builder uses destructive fallback.
 */
@Database(entities = [(Program::class), (EpgRange::class), (ChannelId::class)],
        version = 7)
@TypeConverters(TimeRoomConverter::class, ChannelTypeRoomConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun programDao(): ProgramDao

    abstract fun epgRangeDao(): EpgRangeDao

    abstract fun channelIdDao(): ChannelIdDao

    companion object {
        @JvmStatic
        fun createAppDatabase(context: Context): AppDatabase {
            // Using the application context keeps the database from holding on to an Activity.
            return Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java,
                    "app-database")
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }
}
