/*
 * Backs the app's Room database with three tables, programs, epg_ranges and channels, at schema
 * version 7. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates
 * those tables and forwards create and open events to registered callbacks; the open helper itself
 * comes from the configuration's factory. createInvalidationTracker lists the same three tables so
 * observers learn of writes, clearAllTables empties them in one transaction, and each DAO accessor
 * builds its DAO once and then returns that instance.
 */
package cz.garrolix.androidtv.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.garrolix.androidtv.database.dao.ChannelIdDao;
import cz.garrolix.androidtv.database.dao.ChannelIdDao_Impl;
import cz.garrolix.androidtv.database.dao.EpgRangeDao;
import cz.garrolix.androidtv.database.dao.EpgRangeDao_Impl;
import cz.garrolix.androidtv.database.dao.ProgramDao;
import cz.garrolix.androidtv.database.dao.ProgramDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Created lazily by programDao and published through volatile, so the unsynchronized first
    // read sees a fully built DAO once another thread has set it.
    private volatile ProgramDao _programDao;

    private volatile EpgRangeDao _epgRangeDao;

    private volatile ChannelIdDao _channelIdDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument is the schema version; RoomOpenHelper uses it together with the
        // identity hashes passed at the end of this call to decide whether tables are created,
        // migrated or checked when the file opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // One row per event_id, the primary key; channel_id, start_time, end_time,
                // duration, availability and genres are required, and every other column may be
                // null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`event_id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `title` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `availableTo` INTEGER, `duration` INTEGER NOT NULL, `availability` TEXT NOT NULL, `description` TEXT, `mdbTitleId` INTEGER, `rule` TEXT, `poster` TEXT, `backdrop` TEXT, `recordId` TEXT, `score` REAL, `scorePercent` INTEGER, `genres` TEXT NOT NULL, `seriesTitle` TEXT, `year` TEXT, `episode` TEXT, `season` INTEGER, PRIMARY KEY(`event_id`))");
                // start doubles as the AUTOINCREMENT primary key, so two ranges can never share a
                // start value; end is required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `epg_ranges` (`start` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `end` INTEGER NOT NULL)");
                // Channels are keyed by id and each has a required type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps the schema identity hash written on the next line, which
                // Room reads on later opens to detect a schema that no longer matches this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd841f169acc2d569f81af58ce32ccd3f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `programs`");
                _db.execSQL("DROP TABLE IF EXISTS `epg_ranges`");
                _db.execSQL("DROP TABLE IF EXISTS `channels`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, hence the guard; callbacks
                // run in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored before callbacks run, so callbacks that query
                // through this database find it assigned.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: this schema has no FTS tables or views, so nothing needs rebuilding
            // after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // After a migration, rebuilds the expected shape of each table and compares it with
            // what TableInfo.read finds in the file; the first mismatch throws, naming the table
            // and showing the expected and found layouts.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsPrograms = new HashMap<String, TableInfo.Column>(21);
                // The last argument is the column's position in the primary key, 1 for the key
                // column and 0 for the rest, so event_id is the sole key.
                _columnsPrograms.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 1));
                _columnsPrograms.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0));
                _columnsPrograms.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsPrograms.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0));
                _columnsPrograms.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0));
                _columnsPrograms.put("availableTo", new TableInfo.Column("availableTo", "INTEGER", false, 0));
                _columnsPrograms.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsPrograms.put("availability", new TableInfo.Column("availability", "TEXT", true, 0));
                _columnsPrograms.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsPrograms.put("mdbTitleId", new TableInfo.Column("mdbTitleId", "INTEGER", false, 0));
                _columnsPrograms.put("rule", new TableInfo.Column("rule", "TEXT", false, 0));
                _columnsPrograms.put("poster", new TableInfo.Column("poster", "TEXT", false, 0));
                _columnsPrograms.put("backdrop", new TableInfo.Column("backdrop", "TEXT", false, 0));
                _columnsPrograms.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0));
                _columnsPrograms.put("score", new TableInfo.Column("score", "REAL", false, 0));
                _columnsPrograms.put("scorePercent", new TableInfo.Column("scorePercent", "INTEGER", false, 0));
                _columnsPrograms.put("genres", new TableInfo.Column("genres", "TEXT", true, 0));
                _columnsPrograms.put("seriesTitle", new TableInfo.Column("seriesTitle", "TEXT", false, 0));
                _columnsPrograms.put("year", new TableInfo.Column("year", "TEXT", false, 0));
                _columnsPrograms.put("episode", new TableInfo.Column("episode", "TEXT", false, 0));
                _columnsPrograms.put("season", new TableInfo.Column("season", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPrograms = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPrograms = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPrograms = new TableInfo("programs", _columnsPrograms, _foreignKeysPrograms, _indicesPrograms);
                final TableInfo _existingPrograms = TableInfo.read(_db, "programs");
                // Any difference between the expected and the found programs table stops the open
                // here rather than letting DAOs run against a wrong layout.
                if (! _infoPrograms.equals(_existingPrograms)) {
                    throw new IllegalStateException("Migration didn't properly handle programs(cz.garrolix.androidapi.model.Program).\n"
                            + " Expected:\n" + _infoPrograms + "\n"
                            + " Found:\n" + _existingPrograms);
                }
                final HashMap<String, TableInfo.Column> _columnsEpgRanges = new HashMap<String, TableInfo.Column>(2);
                // start is primary key position 1 and, like end, NOT NULL, matching the CREATE
                // statement above.
                _columnsEpgRanges.put("start", new TableInfo.Column("start", "INTEGER", true, 1));
                _columnsEpgRanges.put("end", new TableInfo.Column("end", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEpgRanges = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEpgRanges = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEpgRanges = new TableInfo("epg_ranges", _columnsEpgRanges, _foreignKeysEpgRanges, _indicesEpgRanges);
                final TableInfo _existingEpgRanges = TableInfo.read(_db, "epg_ranges");
                if (! _infoEpgRanges.equals(_existingEpgRanges)) {
                    throw new IllegalStateException("Migration didn't properly handle epg_ranges(cz.garrolix.androidtv.epg.EpgRange).\n"
                            + " Expected:\n" + _infoEpgRanges + "\n"
                            + " Found:\n" + _existingEpgRanges);
                }
                final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(2);
                _columnsChannels.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsChannels.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
                final TableInfo _existingChannels = TableInfo.read(_db, "channels");
                if (! _infoChannels.equals(_existingChannels)) {
                    throw new IllegalStateException("Migration didn't properly handle channels(cz.garrolix.androidtv.repository.epg.ChannelId).\n"
                            + " Expected:\n" + _infoChannels + "\n"
                            + " Found:\n" + _existingChannels);
                }
            }
        }, "d841f169acc2d569f81af58ce32ccd3f", "9fbac06ff690e5b68dafbafd44634d8f");
        // Opens the file named in the configuration, where a null name means an in-memory
        // database, and routes lifecycle events to the RoomOpenHelper callback built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The SQLite implementation comes from the configuration's factory, so swapping it needs
        // no change here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Writes to any of these three tables notify observers registered through the tracker.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "programs","epg_ranges","channels");
    }

    @Override
    public void clearAllTables() {
        // Unless main-thread queries were allowed, calling this on the main thread throws, since
        // the deletes and VACUUM below block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or none
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `programs`");
            _db.execSQL("DELETE FROM `epg_ranges`");
            _db.execSQL("DELETE FROM `channels`");
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction ends, committing or rolling back, even when a
            // delete throws.
            super.endTransaction();
            // A full WAL checkpoint moves pending changes into the main file before VACUUM shrinks
            // it; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction, so it is skipped when the caller
            // already holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ProgramDao programDao() {
        // Double-checked locking: the volatile read avoids the lock once the DAO exists, and the
        // second check under the lock keeps two threads from each creating one.
        if (_programDao != null) {
            return _programDao;
        } else {
            synchronized(this) {
                if(_programDao == null) {
                    _programDao = new ProgramDao_Impl(this);
                }
                return _programDao;
            }
        }
    }

    @Override
    public EpgRangeDao epgRangeDao() {
        // Same double-checked creation as programDao.
        if (_epgRangeDao != null) {
            return _epgRangeDao;
        } else {
            synchronized(this) {
                if(_epgRangeDao == null) {
                    _epgRangeDao = new EpgRangeDao_Impl(this);
                }
                return _epgRangeDao;
            }
        }
    }

    @Override
    public ChannelIdDao channelIdDao() {
        // Same double-checked creation as programDao.
        if (_channelIdDao != null) {
            return _channelIdDao;
        } else {
            synchronized(this) {
                if(_channelIdDao == null) {
                    _channelIdDao = new ChannelIdDao_Impl(this);
                }
                return _channelIdDao;
            }
        }
    }
}
