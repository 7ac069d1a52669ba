/*
 * Implements ReadHistoryDao by binding SQL arguments directly: resetAddBookShelfStat reuses one
 * shared update statement inside a write transaction, and getEntity runs a pooled query and maps
 * at most one row into a TbReadHistory.
 */
package com.garrolin.rb.read.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.rb.read.database.tb.TbReadHistory;

import java.util.Collections;
import java.util.List;

/**
 * Written in the form Room's compiler gives a DAO implementation (no annotation processor runs in
 * this build), for the two queries of ReadHistoryDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadHistoryDao_Impl extends ReadHistoryDao {
  private final RoomDatabase __db;

  // Compiled once and lent out through acquire and release; a caller that finds it busy gets a
  // separate statement instead.
  private final SharedSQLiteStatement __preparedStmtOfResetAddBookShelfStat;

  public ReadHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfResetAddBookShelfStat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update TbReadHistory set addBookShelfStat = ? where bookId = ?";
        return _query;
      }
    };
  }

  @Override
  public void resetAddBookShelfStat(final int bookId, final boolean addBookShelfStat) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetAddBookShelfStat.acquire();
    int _argIndex = 1;
    final int _tmp;
    // SQLite has no boolean type: true is stored as 1 and false as 0, matching the != 0 test in
    // getEntity.
    _tmp = addBookShelfStat ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, bookId);
    // executeUpdateDelete returns the changed-row count, which is dropped; a bookId with no
    // history row changes nothing and reports nothing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is free for the next caller
      // whatever the update did.
      __preparedStmtOfResetAddBookShelfStat.release(_stmt);
    }
  }

  @Override
  public TbReadHistory getEntity(final int bookId) {
    final String _sql = "select * from TbReadHistory where bookId = ?";
    // Borrowed from Room's pool sized for one argument and returned in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory first; it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfAddBookShelfStat = CursorUtil.getColumnIndexOrThrow(_cursor, "addBookShelfStat");
      final TbReadHistory _result;
      // Only the first row is read; the query has no ORDER BY, so with several rows for one book,
      // which row comes back is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new TbReadHistory();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
        _result.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAddBookShelfStat);
        _result.addBookShelfStat = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
