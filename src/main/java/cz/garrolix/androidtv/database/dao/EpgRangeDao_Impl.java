/*
 * Persists start and end time ranges in the epg_ranges table and reads them back through Room.
 * insert() writes one EpgRange through an insertion adapter that turns both DateTime ends into
 * longs with DateTimeRoomConverter. clear() deletes every row through a reused statement. getAll()
 * yields a Single that queries the table on each subscription and rebuilds every range from its
 * two stored longs. Both writes run in their own transaction on the shared RoomDatabase.
 */
package cz.garrolix.androidtv.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.garrolix.androidapi.util.DateTimeRoomConverter;
import cz.garrolix.androidtv.epg.EpgRange;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpgRangeDao_Impl implements EpgRangeDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT that insert() reuses on every call.
  private final EntityInsertionAdapter __insertionAdapterOfEpgRange;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EpgRangeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpgRange = new EntityInsertionAdapter<EpgRange>(__db) {
      public String createQuery() {
        // With OR IGNORE, a range that conflicts with a constraint on epg_ranges is dropped
        // silently, and insert() still commits normally.
        return "INSERT OR IGNORE INTO `epg_ranges`(`start`,`end`) VALUES (?,?)";
      }

      // fromDateTime returns a primitive long, so both placeholders are bound as integers with no
      // NULL branch. Start fills placeholder 1 and end fills placeholder 2.
      public void bind(SupportSQLiteStatement stmt, EpgRange value) {
        final long _tmp;
        _tmp = DateTimeRoomConverter.fromDateTime(value.getStart());
        stmt.bindLong(1, _tmp);
        final long _tmp_1;
        _tmp_1 = DateTimeRoomConverter.fromDateTime(value.getEnd());
        stmt.bindLong(2, _tmp_1);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM epg_ranges";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EpgRange epgRange) {
    __db.assertNotSuspendingTransaction();
    // Even this single-row write gets its own transaction, so it commits only once
    // setTransactionSuccessful has run.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpgRange.insert(epgRange);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The DELETE is borrowed from the shared statement and returned in finally, after the
    // transaction closes, even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Single<List<EpgRange>> getAll() {
    final String _sql = "SELECT * FROM epg_ranges";
    // Has no bind arguments. The statement stays acquired until the callable is finalized, so each
    // subscription reruns the SELECT.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<EpgRange>>() {
      @Override
      public List<EpgRange> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          // An empty table gives an empty list.
          final List<EpgRange> _result = new ArrayList<EpgRange>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpgRange _item;
            final DateTime _tmpStart;
            final long _tmp;
            // Each end is read as a long and turned back into a DateTime by toDateTime, the
            // read-side partner of fromDateTime in bind.
            _tmp = _cursor.getLong(_cursorIndexOfStart);
            _tmpStart = DateTimeRoomConverter.toDateTime(_tmp);
            final DateTime _tmpEnd;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
            _tmpEnd = DateTimeRoomConverter.toDateTime(_tmp_1);
            _item = new EpgRange(_tmpStart,_tmpEnd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
