/*
 * Implements the gift DAO on a Room database. insertGifts writes the whole list through one
 * prepared INSERT OR REPLACE statement inside a single transaction. queryGift reads at most one
 * row by giftSn and rebuilds a RemoteWeltaRix from its columns. Both methods use the RoomDatabase
 * passed to the constructor. The insertion adapter is built once and reused for every insert.
 */
package com.welvidor.ivp.core.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvidor.ivp.core.data.RemoteWeltaRix;

import java.util.Collections;
import java.util.List;

/**
 * DAO for the `social_gift` table, keyed by `giftSn`. queryGift and insertGifts block the caller.
 */
public final class WeltaRixDao_Impl implements WeltaRixDao {
  private final RoomDatabase __db;

  /**
   * Holds the prepared insert; bind fills its placeholders from one entity at a time.
   */
  private final EntityInsertionAdapter<RemoteWeltaRix> __insertionAdapterOfRemoteWeltaRix;

  public WeltaRixDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind fills the five placeholders in the column order written in createQuery, so the two must
    // change together, or values land in the wrong columns.
    this.__insertionAdapterOfRemoteWeltaRix = new EntityInsertionAdapter<RemoteWeltaRix>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a gift whose giftSn is already stored overwrite the old row instead of
        // failing, which keeps one row per giftSn.
        return "INSERT OR REPLACE INTO `social_gift` (`giftSn`,`giftName`,`giftSendCur`,`weiXinType`,`hide`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RemoteWeltaRix entity) {
        statement.bindLong(1, entity.getGiftSn());
        // giftName is the only column bound with a null check; a null name is stored as SQL NULL
        // and reads back as null.
        if (entity.getGiftName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGiftName());
        }
        statement.bindLong(3, entity.getGiftSendCur());
        statement.bindLong(4, entity.getWeiXinType());
        // SQLite has no boolean column, so hide true binds 1 and false binds 0.
        statement.bindLong(5, entity.getHide() ? 1 : 0);
      }
    };
  }

  @Override
  public void insertGifts(final List<RemoteWeltaRix> gifts) {
    __db.assertNotSuspendingTransaction();
    // The whole list commits together: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row of this call. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemoteWeltaRix.insert(gifts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RemoteWeltaRix queryGift(final int giftId) {
    final String _sql = "SELECT * FROM social_gift WHERE giftSn = ? LIMIT 1";
    // Takes a query object with one argument slot; the finally block releases it after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int gift id is bound as a long in the single slot, so the query matches giftSn equal to
    // giftId.
    _statement.bindLong(_argIndex, giftId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the table's column order does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfGiftSn = CursorUtil.getColumnIndexOrThrow(_cursor, "giftSn");
      final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
      final int _cursorIndexOfGiftSendCur = CursorUtil.getColumnIndexOrThrow(_cursor, "giftSendCur");
      final int _cursorIndexOfWeiXinType = CursorUtil.getColumnIndexOrThrow(_cursor, "weiXinType");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final RemoteWeltaRix _result;
      // No row for giftId leaves the result null; LIMIT 1 means only the first match is ever read.
      if (_cursor.moveToFirst()) {
        final int _tmpGiftSn = _cursor.getInt(_cursorIndexOfGiftSn);
        final String _tmpGiftName;
        if (_cursor.isNull(_cursorIndexOfGiftName)) {
          _tmpGiftName = null;
        } else {
          _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
        }
        final int _tmpGiftSendCur = _cursor.getInt(_cursorIndexOfGiftSendCur);
        final int _tmpWeiXinType = _cursor.getInt(_cursorIndexOfWeiXinType);
        // hide is stored as 1 or 0; any non-zero value reads as true.
        final boolean _tmpHide = _cursor.getInt(_cursorIndexOfHide) != 0;
        _result = new RemoteWeltaRix(_tmpGiftSn, _tmpGiftName, _tmpGiftSendCur, _tmpWeiXinType, _tmpHide);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading a column throws, so the cursor is always closed and the statement
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to an int, a String or a boolean, and none
   * needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
