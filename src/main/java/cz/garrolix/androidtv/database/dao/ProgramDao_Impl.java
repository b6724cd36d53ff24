/*
 * Stores Program rows in the programs table and queries them by time window, optionally limited to
 * channels of one type. insertAll binds all 21 program fields through one insertion adapter;
 * times, availability and genres go through their Room converters. clear() empties the table with
 * a reused DELETE. Both getProgramsInRange overloads bind their arguments straight away and return
 * a Single that, on each subscription, walks a cursor and fills a new Program through setters. The
 * typed overload joins the channels table, whose type column is written with
 * ChannelTypeRoomConverter.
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

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.util.DateTimeRoomConverter;
import cz.garrolix.androidapi.util.GenresRoomConverter;
import cz.garrolix.androidapi.util.ProgramAvailabilityConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramDao_Impl implements ProgramDao {
  // Shared by the insertion adapter, the clear statement and both queries; each write opens its
  // own transaction on it.
  private final RoomDatabase __db;

  // Compiles the 21-column INSERT once and binds each Program through bind for every insertAll
  // call.
  private final EntityInsertionAdapter __insertionAdapterOfProgram;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgram = new EntityInsertionAdapter<Program>(__db) {
      public String createQuery() {
        // The column list fixes placeholders 1 to 21 used in bind. Adding, removing or reordering
        // a column means changing bind and both row mappers to match. OR IGNORE skips a row that
        // breaks a constraint on programs and leaves any stored row untouched.
        return "INSERT OR IGNORE INTO `programs`(`event_id`,`channel_id`,`title`,`start_time`,`end_time`,`availableTo`,`duration`,`availability`,`description`,`mdbTitleId`,`rule`,`poster`,`backdrop`,`recordId`,`score`,`scorePercent`,`genres`,`seriesTitle`,`year`,`episode`,`season`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Text and boxed fields get an explicit null check so a missing value becomes SQL NULL. For
      // the boxed numbers, the check also keeps a null from being unboxed.
      public void bind(SupportSQLiteStatement stmt, Program value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final long _tmp;
        // The three timestamps pass through fromDateTime, which returns a primitive long, so
        // columns 4 to 6 are bound as integers. These stored numbers are what the range queries
        // compare with timeFrom and timeTo.
        _tmp = DateTimeRoomConverter.fromDateTime(value.getStartTime());
        stmt.bindLong(4, _tmp);
        final long _tmp_1;
        _tmp_1 = DateTimeRoomConverter.fromDateTime(value.getEndTime());
        stmt.bindLong(5, _tmp_1);
        final long _tmp_2;
        _tmp_2 = DateTimeRoomConverter.fromDateTime(value.getAvailableTo());
        stmt.bindLong(6, _tmp_2);
        // Duration has no null branch and is read back with getInt.
        stmt.bindLong(7, value.getDuration());
        final String _tmp_3;
        // Availability is stored as the string ProgramAvailabilityConverter produces; a null
        // result binds NULL, and toProgramType turns the string back into a value on read.
        _tmp_3 = ProgramAvailabilityConverter.fromProgramType(value.getAvailability());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getMdbTitleId() == null) {
          stmt.bindNull(10);
        } else {
          // mdbTitleId, scorePercent and season are stored as integers, and score as a REAL
          // through bindDouble. Each is unboxed only after the null check above it.
          stmt.bindLong(10, value.getMdbTitleId());
        }
        if (value.getRule() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRule());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPoster());
        }
        if (value.getBackdrop() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBackdrop());
        }
        if (value.getRecordId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecordId());
        }
        if (value.getScore() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getScore());
        }
        if (value.getScorePercent() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getScorePercent());
        }
        final String _tmp_4;
        // GenresRoomConverter.fromDateTime flattens the genres into one string; toGenres restores
        // them when reading.
        _tmp_4 = GenresRoomConverter.fromDateTime(value.getGenres());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        if (value.getSeriesTitle() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSeriesTitle());
        }
        if (value.getYear() == null) {
          stmt.bindNull(19);
        } else {
          // year and episode are kept as text, unlike season, which is bound as an integer.
          stmt.bindString(19, value.getYear());
        }
        if (value.getEpisode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEpisode());
        }
        if (value.getSeason() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getSeason());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM programs";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Program> programs) {
    __db.assertNotSuspendingTransaction();
    // All programs share one transaction, so an exception on any row rolls back the whole batch,
    // and the batch commits once rather than row by row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProgram.insert(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The DELETE is borrowed and returned in finally after the transaction ends, even when the
    // delete throws.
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
  public Single<List<Program>> getProgramsInRange(final long timeFrom, final long timeTo) {
    // Inclusive overlap test: a program matches when it ends at or after timeFrom and starts at or
    // before timeTo. With timeFrom 10 and timeTo 20, a program from 5 to 12 matches, one from 20
    // to 30 matches because it touches 20, and one from 21 to 25 does not. Callers must pass
    // numbers in the same form fromDateTime stored.
    final String _sql = "SELECT * FROM programs WHERE end_time >=? AND start_time <=?";
    // Both arguments are bound by position before the Single is built, so the window is fixed when
    // the method is called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeFrom);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeTo);
    return Single.fromCallable(new Callable<List<Program>>() {
      @Override
      public List<Program> call() throws Exception {
        // A new cursor is opened on each subscription and closed in finally, whether the mapping
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
          // the result lacks one of the 21 names.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMdbTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "mdbTitleId");
          final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfScorePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scorePercent");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesTitle");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          // Sized to the row count; a window with no programs gives an empty list.
          final List<Program> _result = new ArrayList<Program>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Program _item;
            // Each Program is built with its no-argument constructor and filled through setters,
            // in the same column order that bind writes.
            _item = new Program();
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            _item.setEventId(_tmpEventId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final DateTime _tmpStartTime;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            // toDateTime turns each stored long back into a DateTime, the counterpart of
            // fromDateTime in bind.
            _tmpStartTime = DateTimeRoomConverter.toDateTime(_tmp);
            _item.setStartTime(_tmpStartTime);
            final DateTime _tmpEndTime;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
            _tmpEndTime = DateTimeRoomConverter.toDateTime(_tmp_1);
            _item.setEndTime(_tmpEndTime);
            final DateTime _tmpAvailableTo;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfAvailableTo);
            _tmpAvailableTo = DateTimeRoomConverter.toDateTime(_tmp_2);
            _item.setAvailableTo(_tmpAvailableTo);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAvailability);
            _item.setAvailability(ProgramAvailabilityConverter.toProgramType(_tmp_3));
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Long _tmpMdbTitleId;
            // The nullable numeric columns are tested with isNull first because getLong, getDouble
            // and getInt return primitives. This keeps a stored NULL as null in the Program
            // instead of a number.
            if (_cursor.isNull(_cursorIndexOfMdbTitleId)) {
              _tmpMdbTitleId = null;
            } else {
              _tmpMdbTitleId = _cursor.getLong(_cursorIndexOfMdbTitleId);
            }
            _item.setMdbTitleId(_tmpMdbTitleId);
            final String _tmpRule;
            _tmpRule = _cursor.getString(_cursorIndexOfRule);
            _item.setRule(_tmpRule);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            _item.setPoster(_tmpPoster);
            final String _tmpBackdrop;
            _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
            _item.setBackdrop(_tmpBackdrop);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            _item.setRecordId(_tmpRecordId);
            final Double _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            }
            _item.setScore(_tmpScore);
            final Integer _tmpScorePercent;
            if (_cursor.isNull(_cursorIndexOfScorePercent)) {
              _tmpScorePercent = null;
            } else {
              _tmpScorePercent = _cursor.getInt(_cursorIndexOfScorePercent);
            }
            _item.setScorePercent(_tmpScorePercent);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfGenres);
            // Rebuilds the genres from the single string that bind wrote.
            _item.setGenres(GenresRoomConverter.toGenres(_tmp_4));
            final String _tmpSeriesTitle;
            _tmpSeriesTitle = _cursor.getString(_cursorIndexOfSeriesTitle);
            _item.setSeriesTitle(_tmpSeriesTitle);
            final String _tmpYear;
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
            _item.setYear(_tmpYear);
            final String _tmpEpisode;
            _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            _item.setEpisode(_tmpEpisode);
            final Long _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getLong(_cursorIndexOfSeason);
            }
            _item.setSeason(_tmpSeason);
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

  @Override
  public Single<List<Program>> getProgramsInRange(final String channelType, final long timeFrom,
      final long timeTo) {
    // Inner join: a program is returned only if a channels row has id equal to its channel_id and
    // the requested type, so programs whose channel has no row in channels are left out. The time
    // condition is the same inclusive overlap test as the other overload.
    final String _sql = "SELECT * FROM programs \n        JOIN channels ON programs.channel_id=channels.id \n        WHERE channels.type=? AND programs.end_time >=? \n        AND programs.start_time <=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null channelType binds NULL, and channels.type = NULL is never true in SQL, so the result
    // is then empty. A non-null value must equal the string ChannelTypeRoomConverter wrote into
    // channels.type.
    if (channelType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelType);
    }
    _argIndex = 2;
    // timeFrom and timeTo take placeholders 2 and 3, after the channel type.
    _statement.bindLong(_argIndex, timeFrom);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timeTo);
    return Single.fromCallable(new Callable<List<Program>>() {
      @Override
      public List<Program> call() throws Exception {
        // Opened per subscription and closed in finally, as in the untyped overload.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // SELECT * over the join also returns the channels columns; they are never read, and the
          // programs columns are found here by their own names.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMdbTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "mdbTitleId");
          final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfScorePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "scorePercent");
          final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
          final int _cursorIndexOfSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesTitle");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final List<Program> _result = new ArrayList<Program>(_cursor.getCount());
          // The row mapping is identical to the other overload, so a change to one must be copied
          // to the other and to bind.
          while(_cursor.moveToNext()) {
            final Program _item;
            _item = new Program();
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            _item.setEventId(_tmpEventId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final DateTime _tmpStartTime;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfStartTime);
            _tmpStartTime = DateTimeRoomConverter.toDateTime(_tmp);
            _item.setStartTime(_tmpStartTime);
            final DateTime _tmpEndTime;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfEndTime);
            _tmpEndTime = DateTimeRoomConverter.toDateTime(_tmp_1);
            _item.setEndTime(_tmpEndTime);
            final DateTime _tmpAvailableTo;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfAvailableTo);
            _tmpAvailableTo = DateTimeRoomConverter.toDateTime(_tmp_2);
            _item.setAvailableTo(_tmpAvailableTo);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAvailability);
            _item.setAvailability(ProgramAvailabilityConverter.toProgramType(_tmp_3));
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final Long _tmpMdbTitleId;
            // A NULL stays null here, as in the other overload, instead of being read as a
            // primitive.
            if (_cursor.isNull(_cursorIndexOfMdbTitleId)) {
              _tmpMdbTitleId = null;
            } else {
              _tmpMdbTitleId = _cursor.getLong(_cursorIndexOfMdbTitleId);
            }
            _item.setMdbTitleId(_tmpMdbTitleId);
            final String _tmpRule;
            _tmpRule = _cursor.getString(_cursorIndexOfRule);
            _item.setRule(_tmpRule);
            final String _tmpPoster;
            _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            _item.setPoster(_tmpPoster);
            final String _tmpBackdrop;
            _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
            _item.setBackdrop(_tmpBackdrop);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            _item.setRecordId(_tmpRecordId);
            final Double _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getDouble(_cursorIndexOfScore);
            }
            _item.setScore(_tmpScore);
            final Integer _tmpScorePercent;
            if (_cursor.isNull(_cursorIndexOfScorePercent)) {
              _tmpScorePercent = null;
            } else {
              _tmpScorePercent = _cursor.getInt(_cursorIndexOfScorePercent);
            }
            _item.setScorePercent(_tmpScorePercent);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfGenres);
            _item.setGenres(GenresRoomConverter.toGenres(_tmp_4));
            final String _tmpSeriesTitle;
            _tmpSeriesTitle = _cursor.getString(_cursorIndexOfSeriesTitle);
            _item.setSeriesTitle(_tmpSeriesTitle);
            final String _tmpYear;
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
            _item.setYear(_tmpYear);
            final String _tmpEpisode;
            _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            _item.setEpisode(_tmpEpisode);
            final Long _tmpSeason;
            // Season is read as a Long only when the column is not NULL.
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getLong(_cursorIndexOfSeason);
            }
            _item.setSeason(_tmpSeason);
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
