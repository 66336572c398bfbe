/*
 * Implements HistoryDao with Room against the history table. Writes use an INSERT OR REPLACE
 * adapter or a shared DELETE statement, each inside a begin/end transaction. Reads acquire a
 * RoomSQLiteQuery and map cursor columns by name. Every method wraps its work in a Callable for
 * CoroutinesRoom.execute, passing true for the two writes and false for the two reads, and returns
 * what execute returns for the caller's Continuation.
 */
package app.history.db;

import android.database.Cursor;

import com.cybetro.data.dto.HistoryDbDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase __db;

  /**
   * With OR REPLACE, inserting a row whose id already exists overwrites that row instead of
   * failing.
   */
  public final EntityInsertionAdapter<HistoryDbDto> __insertionAdapterOfHistoryDbDto;

  /**
   * One compiled DELETE statement reused across calls; each use must acquire it and release it
   * afterwards.
   */
  public final SharedSQLiteStatement __deletionAdapterOfHistoryDbDto;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryDbDto = new EntityInsertionAdapter<HistoryDbDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `history` (`id`,`historyData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDbDto value) {
        // A null id binds NULL, so SQLite assigns the next row id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getHistoryData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHistoryData());
        }
      }
    };
    this.__deletionAdapterOfHistoryDbDto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM history WHERE historyData = ?";
      }
    };
  }

  @Override
  public Object insertHistory(final HistoryDbDto history,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin a transaction on the writable database after syncing the invalidation triggers
        __db.beginTransaction();
        try {
          __insertionAdapterOfHistoryDbDto.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs in finally; if insert throws, the success flag was never set and
          // the insert is rolled back.
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteHistory(final String historyData,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __deletionAdapterOfHistoryDbDto.acquire();
        // A null argument binds NULL, and historyData = NULL is never true in SQL, so no row is
        // deleted.
        if (historyData == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, historyData);
        }
        // The statement is bound before the transaction begins. executeUpdateDelete removes every
        // row with matching text, so two equal entries are both deleted.
        __db.beginTransaction();
        Unit _result;
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          _result = Unit.INSTANCE;
        } catch (Throwable _error) {
          __db.endTransaction();
          __deletionAdapterOfHistoryDbDto.release(_stmt);
          throw _error;
        }
        __db.endTransaction();
        // Release the shared statement so it can be reused
        __deletionAdapterOfHistoryDbDto.release(_stmt);
        return _result;
      }
    }, p1);
  }

  @Override
  public Object getAllHistory(Continuation<? super List<HistoryDbDto>> $completion) {
    // Rows come back newest first by id: ids 1, 2, 3 return as 3, 2, 1. The query is acquired here
    // and released in the callable's finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY id DESC", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<HistoryDbDto>>() {
      @Override
      public List<HistoryDbDto> call() throws Exception {
        // The false and null arguments mean no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name throws if the table lacks either one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHistoryData = CursorUtil.getColumnIndexOrThrow(_cursor, "historyData");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<HistoryDbDto> _result = new ArrayList<HistoryDbDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryDbDto _item;
            final Long _tmpId;
            // A NULL id column becomes a null Long rather than 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpHistoryData;
            _tmpHistoryData = _cursor.getString(_cursorIndexOfHistoryData);
            _item = new HistoryDbDto(_tmpId,_tmpHistoryData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor, then releasing the query, frees both resources even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countHistory(Continuation<? super Integer> $completion) {
    // COUNT(*) returns one row, so the result is the row count, for example 0 for an empty table;
    // the null branches only guard against an absent or NULL value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM history", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
