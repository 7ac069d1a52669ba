/*
 * Stores text content in the TbCache table, one row per id with a cType label and a cContent
 * value. Insert, delete and update each run their adapter inside a single transaction. addOrUpdate
 * wraps the inherited method in a transaction so that its writes commit together. getEntity looks
 * a row up by cType rather than by id.
 */
package com.garrolin.rb.read.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.rb.read.database.tb.TbCache;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CacheDao_Impl extends CacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TbCache> __insertionAdapterOfTbCache;

  private final EntityDeletionOrUpdateAdapter<TbCache> __deletionAdapterOfTbCache;

  private final EntityDeletionOrUpdateAdapter<TbCache> __updateAdapterOfTbCache;

  public CacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbCache = new EntityInsertionAdapter<TbCache>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key. A nonzero id
        // that already exists makes OR ABORT fail the insert.
        return "INSERT OR ABORT INTO `TbCache` (`id`,`cType`,`cContent`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbCache value) {
        stmt.bindLong(1, value.id);
        if (value.cType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cType);
        }
        if (value.cContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cContent);
        }
      }
    };
    this.__deletionAdapterOfTbCache = new EntityDeletionOrUpdateAdapter<TbCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TbCache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbCache value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTbCache = new EntityDeletionOrUpdateAdapter<TbCache>(__db) {
      @Override
      public String createQuery() {
        // Slot 4 repeats the id in the WHERE clause, so a row is only rewritten in place if that
        // id already exists.
        return "UPDATE OR ABORT `TbCache` SET `id` = ?,`cType` = ?,`cContent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbCache value) {
        stmt.bindLong(1, value.id);
        if (value.cType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cType);
        }
        if (value.cContent == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cContent);
        }
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public void insert(final TbCache... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTbCache.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TbCache... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTbCache.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TbCache... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTbCache.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOrUpdate(final TbCache data) {
    // Any writes made by the inherited addOrUpdate commit together, or roll back if it throws.
    // Unlike the other methods, this one does not assert against suspending transactions.
    __db.beginTransaction();
    try {
      super.addOrUpdate(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TbCache getEntity(final String cType) {
    final String _sql = "select * from TbCache where cType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cType binds SQL NULL. In SQL, cType = NULL is never true, so a null argument always
    // yields a null result even if rows with a null cType exist.
    if (cType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCType = CursorUtil.getColumnIndexOrThrow(_cursor, "cType");
      final int _cursorIndexOfCContent = CursorUtil.getColumnIndexOrThrow(_cursor, "cContent");
      final TbCache _result;
      // Only the first matching row is mapped. If several rows share a cType, the query's lack of
      // ORDER BY leaves the choice to SQLite, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new TbCache();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfCType)) {
          _result.cType = null;
        } else {
          _result.cType = _cursor.getString(_cursorIndexOfCType);
        }
        if (_cursor.isNull(_cursorIndexOfCContent)) {
          _result.cContent = null;
        } else {
          _result.cContent = _cursor.getString(_cursorIndexOfCContent);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query object, whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
