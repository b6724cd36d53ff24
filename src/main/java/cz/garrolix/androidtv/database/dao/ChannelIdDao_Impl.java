/*
 * Stores and reads channel id and type pairs in the channels table through Room. insertAll binds
 * each ChannelId into an INSERT OR IGNORE statement, and clear() reuses one compiled DELETE.
 * getAll() returns a Single that runs a SELECT each time it is subscribed and rebuilds the pairs
 * with ChannelTypeRoomConverter. The two writes each open their own transaction on the
 * RoomDatabase given to the constructor, which all three methods share.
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

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.database.ChannelTypeRoomConverter;
import cz.garrolix.androidtv.repository.epg.ChannelId;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelIdDao_Impl implements ChannelIdDao {
  private final RoomDatabase __db;

  // Compiles the INSERT once and reuses it for every ChannelId passed to insertAll.
  private final EntityInsertionAdapter __insertionAdapterOfChannelId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ChannelIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelId = new EntityInsertionAdapter<ChannelId>(__db) {
      public String createQuery() {
        // With OR IGNORE, a row that breaks a key or uniqueness constraint on channels is skipped
        // instead of failing, so the row already stored is kept and the rest of the batch still
        // goes in.
        return "INSERT OR IGNORE INTO `channels`(`id`,`type`) VALUES (?,?)";
      }

      // Placeholder 1 takes the id and placeholder 2 the type's string form, in the column order
      // of createQuery. A null id, or a null result from the converter, binds SQL NULL.
      public void bind(SupportSQLiteStatement stmt, ChannelId value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        String _tmp;
        _tmp = ChannelTypeRoomConverter.fromProgramType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM channels";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ChannelId> channels) {
    // Room's guard against running this blocking write from inside a suspending transaction; it
    // throws in that case.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any insert throws, endTransaction rolls back every
    // row, because setTransactionSuccessful was never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelId.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed here and handed back in finally after the transaction ends,
    // so later calls can reuse it even when the delete throws.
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
  public Single<List<ChannelId>> getAll() {
    final String _sql = "SELECT * FROM channels";
    // The query is built now but runs only on subscription. It is released in finalize rather than
    // after the read, so each resubscription reruns it against the current rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ChannelId>>() {
      @Override
      public List<ChannelId> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count; an empty table gives an empty list, not an error.
          final List<ChannelId> _result = new ArrayList<ChannelId>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelId _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Channel.ChannelType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            // Turns the stored string back into a ChannelType; this is the counterpart of
            // fromProgramType in bind.
            _tmpType = ChannelTypeRoomConverter.toProgramType(_tmp);
            _item = new ChannelId(_tmpId,_tmpType);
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
