/*
 * Stores and reads AliasGreeting rows in the alias_greet table, where each row links a userId to a
 * targetId and a startMills timestamp. Inserts replace any row with the same key, and deletes
 * match on userId alone; each runs as a suspending write inside its own transaction.
 * getAllGreetings is a suspending read that binds its argument first, then runs the query with a
 * cancellation signal so that cancelling the calling coroutine can stop it.
 */
package com.welvidor.ivp.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvidor.ivp.core.data.AliasGreeting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AliasGreetDao_Impl implements AliasGreetDao {
  /**
   * Database that both adapters are bound to; it also supplies the executor and transactions used
   * by the suspending calls.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AliasGreeting> __insertionAdapterOfAliasGreeting;

  private final EntityDeletionOrUpdateAdapter<AliasGreeting> __deletionAdapterOfAliasGreeting;

  public AliasGreetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAliasGreeting = new EntityInsertionAdapter<AliasGreeting>(__db) {
      @Override
      public String createQuery() {
        // REPLACE turns an insert that clashes with an existing key into an overwrite, so
        // re-greeting the same user replaces the earlier targetId and startMills.
        return "INSERT OR REPLACE INTO `alias_greet` (`userId`,`targetId`,`startMills`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AliasGreeting entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        // Null ids are bound as SQL NULL rather than rejected here.
        if (entity.getTargetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTargetId());
        }
        statement.bindLong(3, entity.getStartMills());
      }
    };
    this.__deletionAdapterOfAliasGreeting = new EntityDeletionOrUpdateAdapter<AliasGreeting>(__db) {
      @Override
      public String createQuery() {
        // Matches on userId only, so the greeting's targetId and startMills do not affect which
        // row is removed.
        return "DELETE FROM `alias_greet` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AliasGreeting entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
      }
    };
  }

  @Override
  public Object insert(final AliasGreeting aliasGreeting,
      final Continuation<? super Unit> $completion) {
    // The true flag routes the write to the transaction dispatcher; the finally block ends the
    // transaction, which rolls back if the insert threw before setTransactionSuccessful.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAliasGreeting.insert(aliasGreeting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AliasGreeting aliasGreeting,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle reports how many rows were deleted, but the count is dropped, so deleting an
          // absent greeting is a quiet no-op.
          __deletionAdapterOfAliasGreeting.handle(aliasGreeting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllGreetings(final String userId,
      final Continuation<? super List<AliasGreeting>> $completion) {
    final String _sql = "SELECT * FROM alias_greet WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and since `= NULL` never matches in SQL, the result is then an
    // empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal links the query to the coroutine, so cancelling the caller can interrupt a query
    // that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside any transaction, on Room's query executor rather than
    // the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AliasGreeting>>() {
      @Override
      public List<AliasGreeting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
          final int _cursorIndexOfStartMills = CursorUtil.getColumnIndexOrThrow(_cursor, "startMills");
          // The list is presized to the row count and stays empty when nothing matches.
          final List<AliasGreeting> _result = new ArrayList<AliasGreeting>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AliasGreeting _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final long _tmpStartMills;
            _tmpStartMills = _cursor.getLong(_cursorIndexOfStartMills);
            _item = new AliasGreeting(_tmpUserId,_tmpTargetId,_tmpStartMills);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after this single read, so each call to getAllGreetings acquires
          // and binds a fresh one.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, because the columns map directly to String and long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
