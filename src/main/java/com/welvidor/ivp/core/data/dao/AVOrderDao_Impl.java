/*
 * Stores and reads AVOrder rows in the orders table through Room, mapping the from_user_id, video
 * and expireTime columns to and from the entity. Insert, delete, update and deleteUserOrder are
 * suspending writes, and each wraps its statement in its own transaction. clear, getUserOrder and
 * getAllOrders block the calling thread and fail if called inside a suspending transaction.
 * Deletes, updates and lookups all match on from_user_id, so that column serves as the row key.
 * getAllOrdersFlow re-runs its query whenever the orders table changes, and
 * deletePreOrderThenInsert runs the interface's default body inside a single transaction.
 */
package com.welvidor.ivp.core.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvidor.ivp.core.data.AVOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class AVOrderDao_Impl implements AVOrderDao {
  /**
   * Database that every adapter and statement below is bound to; it provides the transactions and
   * the table-change tracking used by the flow.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a row whose key collides with an existing one replaces that row
   * instead of raising a conflict.
   */
  private final EntityInsertionAdapter<AVOrder> __insertionAdapterOfAVOrder;

  /**
   * Deletes by from_user_id alone, so only the entity's id matters and its other fields are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AVOrder> __deletionAdapterOfAVOrder;

  private final EntityDeletionOrUpdateAdapter<AVOrder> __updateAdapterOfAVOrder;

  /**
   * Shared statements are compiled once and reused across calls; each acquire must be paired with
   * a release so the next call can take the statement again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserOrder;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AVOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAVOrder = new EntityInsertionAdapter<AVOrder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `orders` (`from_user_id`,`video`,`expireTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AVOrder entity) {
        // A null id is bound as SQL NULL rather than rejected here.
        if (entity.getFromUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFromUserId());
        }
        // SQLite has no boolean type, so video is stored as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        final int _tmp = entity.getVideo() ? 1 : 0;
        statement.bindLong(2, (long) _tmp);
        statement.bindLong(3, entity.getExpireTime());
      }
    };
    this.__deletionAdapterOfAVOrder = new EntityDeletionOrUpdateAdapter<AVOrder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `orders` WHERE `from_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AVOrder entity) {
        if (entity.getFromUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFromUserId());
        }
      }
    };
    this.__updateAdapterOfAVOrder = new EntityDeletionOrUpdateAdapter<AVOrder>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT changes nothing and raises no error when no row has the id, so updating
        // a missing order is silently a no-op.
        return "UPDATE OR ABORT `orders` SET `from_user_id` = ?,`video` = ?,`expireTime` = ? WHERE `from_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AVOrder entity) {
        if (entity.getFromUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFromUserId());
        }
        final int _tmp = entity.getVideo() ? 1 : 0;
        statement.bindLong(2, (long) _tmp);
        statement.bindLong(3, entity.getExpireTime());
        // The WHERE key comes from the same entity as the new value in slot 1, so an update can
        // never move a row to another id; it only rewrites video and expireTime.
        if (entity.getFromUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFromUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteUserOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orders WHERE from_user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AVOrder order, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on the database's transaction dispatcher. The begin/end pair
    // makes the write all-or-nothing, because endTransaction in the finally block rolls back
    // unless setTransactionSuccessful was reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAVOrder.insert(order);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AVOrder order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is discarded here; deleting an order
          // that is not stored leaves the table unchanged.
          __deletionAdapterOfAVOrder.handle(order);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AVOrder order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAVOrder.handle(order);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserOrder(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens and released in the finally block,
        // so it returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserOrder.acquire();
        int _argIndex = 1;
        // SQL's `= NULL` is never true, so a null userId deletes nothing.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePreOrderThenInsert(final AVOrder order,
      final Continuation<? super Unit> $completion) {
    // withTransaction opens one transaction around the interface's default body, with this DAO as
    // the receiver. The DAO calls made in that body join the transaction, so the delete and the
    // insert either both take effect or neither does.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AVOrderDao.DefaultImpls.deletePreOrderThenInsert(this, order, __cont), $completion);
  }

  @Override
  public void clear() {
    // Throws if the caller is inside a suspending transaction, such as the one
    // deletePreOrderThenInsert opens, because this method blocks.
    __db.assertNotSuspendingTransaction();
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
  public AVOrder getUserOrder(final String userId) {
    final String _sql = "SELECT * FROM orders WHERE from_user_id = ?";
    // Takes a query from Room's pool with room for one argument; it is released in the finally
    // block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Column indexes are looked up by name rather than assumed, so a missing column throws instead
    // of reading the wrong data.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final AVOrder _result;
      // Only the first row is read; the method returns null when no row matches, including every
      // call with a null userId.
      if (_cursor.moveToFirst()) {
        final String _tmpFromUserId;
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _tmpFromUserId = null;
        } else {
          _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        final boolean _tmpVideo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVideo);
        _tmpVideo = _tmp != 0;
        final long _tmpExpireTime;
        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        _result = new AVOrder(_tmpFromUserId,_tmpVideo,_tmpExpireTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<AVOrder>> getAllOrdersFlow() {
    final String _sql = "SELECT * FROM orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the orders table is observed. Each committed change to it re-runs the callable and
    // emits a fresh list, and the false flag runs the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"orders"}, new Callable<List<AVOrder>>() {
      @Override
      public List<AVOrder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<AVOrder> _result = new ArrayList<AVOrder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AVOrder _item;
            final String _tmpFromUserId;
            if (_cursor.isNull(_cursorIndexOfFromUserId)) {
              _tmpFromUserId = null;
            } else {
              _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
            }
            final boolean _tmpVideo;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVideo);
            _tmpVideo = _tmp != 0;
            final long _tmpExpireTime;
            _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
            _item = new AVOrder(_tmpFromUserId,_tmpVideo,_tmpExpireTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every emission of the flow, so it is released only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot version of getAllOrdersFlow. It releases its query right after a single
   * read.
   */
  @Override
  public List<AVOrder> getAllOrders() {
    final String _sql = "SELECT * FROM orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_user_id");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final List<AVOrder> _result = new ArrayList<AVOrder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AVOrder _item;
        final String _tmpFromUserId;
        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
          _tmpFromUserId = null;
        } else {
          _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        }
        final boolean _tmpVideo;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVideo);
        _tmpVideo = _tmp != 0;
        final long _tmpExpireTime;
        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        _item = new AVOrder(_tmpFromUserId,_tmpVideo,_tmpExpireTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The method returns no converters, because every column maps directly to a String, boolean or
   * long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
