package app.history.db;

import android.database.Cursor;

import com.cybetro.data.dto.HistoryDbDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import l.v.d;
import l.v.h_2;
import l.v.j_2;
import l.v.l_2;
import l.x.a.f.f;

/**
 * Each method runs its SQL through l.v.b.a. Writes pass true and reads pass false.
 */
public final class HistoryDaoImpl implements HistoryDao {
  public final h_2 __db;

  public final d<HistoryDbDto> __insertionAdapterOfHistoryDbDto;

  public final l_2 __deletionAdapterOfHistoryDbDto;

  public HistoryDaoImpl(h_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryDbDto = new d<HistoryDbDto>(__db) {
      @Override
      public String c() {
        // OR REPLACE means a row whose id already exists is overwritten instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `history` (`id`,`historyData`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfHistoryDbDto = new l_2(__db) {
      @Override
      public String c() {
        // Every row with matching historyData is removed, so duplicate entries with the same text
        // all go together.
        return "DELETE FROM history WHERE historyData = ?";
      }
    };
  }

  @Override
  public Object insertHistory(final HistoryDbDto history,
      Continuation<? super Unit> p1) {
    return l.v.b.a(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin a transaction on the writable database after syncing the invalidation triggers
        __db.a();
        l.x.a.b _database = __db.d.b();
        __db.e.d(_database);
        ((l.x.a.f.a) _database).h.beginTransaction();
        // If insertion throws, setTransactionSuccessful is never reached, so the transaction is
        // not committed.
        try {
          __insertionAdapterOfHistoryDbDto.e(history);
          ((l.x.a.f.a) __db.d.b()).h.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.e();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteHistory(final String historyData,
      Continuation<? super Unit> p1) {
    return l.v.b.a(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f _stmt = __deletionAdapterOfHistoryDbDto.a();
        // A null argument binds SQL NULL. In SQL, NULL = NULL is never true, so a null historyData
        // deletes no rows.
        if (historyData == null) {
          _stmt.g.bindNull(1);
        } else {
          _stmt.g.bindString(1, historyData);
        }
        __db.a();
        l.x.a.b _database = __db.d.b();
        __db.e.d(_database);
        ((l.x.a.f.a) _database).h.beginTransaction();
        Unit _result;
        try {
          // The affected-row count is discarded. Deleting zero rows still completes normally with
          // Unit.
          _stmt.h.executeUpdateDelete();
          ((l.x.a.f.a) __db.d.b()).h.setTransactionSuccessful();
          _result = Unit.INSTANCE;
        } catch (Throwable _error) {
          __db.e();
          __deletionAdapterOfHistoryDbDto.d(_stmt);
          throw _error;
        }
        __db.e();
        // Release the shared statement so it can be reused
        if (_stmt == __deletionAdapterOfHistoryDbDto.c) {
          __deletionAdapterOfHistoryDbDto.a.set(false);
        }
        return _result;
      }
    }, p1);
  }

  @Override
  public Object getAllHistory(Continuation<? super List<HistoryDbDto>> $completion) {
    // Rows come back highest id first. The statement is built fresh on every call, so concurrent
    // calls never share it.
    final j_2 _statement = j_2.f("SELECT * FROM history ORDER BY id DESC", 0);
    return l.v.b.a(__db, false, new Callable<List<HistoryDbDto>>() {
      @Override
      public List<HistoryDbDto> call() throws Exception {
        final Cursor _cursor = l.v.p.b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = l.t.a.h(_cursor, "id");
          final int _cursorIndexOfHistoryData = l.t.a.h(_cursor, "historyData");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<HistoryDbDto> _result = new ArrayList<HistoryDbDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryDbDto _item;
            final Long _tmpId;
            // A NULL id maps to null instead of getLong's 0, keeping unsaved and zero ids
            // distinct.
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
          _cursor.close();
          _statement.k();
        }
      }
    }, $completion);
  }

  @Override
  public Object countHistory(Continuation<? super Integer> $completion) {
    final j_2 _statement = j_2.f("SELECT COUNT(*) FROM history", 0);
    return l.v.b.a(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = l.v.p.b.a(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row even for an empty table, so an empty history gives 0.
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
          _statement.k();
        }
      }
    }, $completion);
  }
}
