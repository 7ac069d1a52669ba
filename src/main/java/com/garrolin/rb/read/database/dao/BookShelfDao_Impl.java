/*
 * Stores bookshelf entries in the TbBookShelf table through Room. The constructor builds the
 * insert, delete and update statements once, and the public methods reuse them. Every write runs
 * inside its own transaction, so a failed batch is rolled back as a whole. Whole-entity writes
 * find rows by the primary key id, while delete(int), updateHasUpdate and getEntity match on
 * bookId instead. Reads map each column back onto TbBookShelf objects, turning stored integers
 * into booleans and SQL NULL into null strings. Pooled statements are released in finally blocks
 * so that later calls can reuse them.
 */
package com.garrolin.rb.read.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.rb.read.database.tb.TbBookShelf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BookShelfDao_Impl extends BookShelfDao {
  /**
   * The database every adapter and statement is bound to. Each DAO method below, except
   * getRequiredConverters, first asserts that it is not being called from inside a suspending
   * transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TbBookShelf> __insertionAdapterOfTbBookShelf;

  private final EntityDeletionOrUpdateAdapter<TbBookShelf> __deletionAdapterOfTbBookShelf;

  private final EntityDeletionOrUpdateAdapter<TbBookShelf> __updateAdapterOfTbBookShelf;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHasUpdate;

  public BookShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbBookShelf = new EntityInsertionAdapter<TbBookShelf>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key for the database to
        // assign. Any other id is inserted as given, so inserting an object with id 7 when row 7
        // already exists makes OR ABORT fail the statement.
        return "INSERT OR ABORT INTO `TbBookShelf` (`isClickState`,`id`,`bookId`,`title`,`coverImg`,`author`,`hasUpdate`,`addTime`,`lastReadTime`,`readChapterName`,`copyright`,`latestChapterName`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
        final int _tmp;
        _tmp = value.isClickState() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.bookId);
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.coverImg == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.coverImg);
        }
        if (value.author == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.author);
        }
        final int _tmp_1;
        _tmp_1 = value.hasUpdate ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.addTime);
        if (value.lastReadTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lastReadTime);
        }
        if (value.readChapterName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.readChapterName);
        }
        if (value.copyright == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.copyright);
        }
        if (value.latestChapterName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.latestChapterName);
        }
      }
    };
    // Only the id is bound, so the object's other fields have no effect on which row is removed.
    // An id with no matching row deletes nothing and raises no error.
    this.__deletionAdapterOfTbBookShelf = new EntityDeletionOrUpdateAdapter<TbBookShelf>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TbBookShelf` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTbBookShelf = new EntityDeletionOrUpdateAdapter<TbBookShelf>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is rewritten. The WHERE clause locates the row by the
        // object's current id, so the row keeps the id it already had.
        return "UPDATE OR ABORT `TbBookShelf` SET `isClickState` = ?,`id` = ?,`bookId` = ?,`title` = ?,`coverImg` = ?,`author` = ?,`hasUpdate` = ?,`addTime` = ?,`lastReadTime` = ?,`readChapterName` = ?,`copyright` = ?,`latestChapterName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TbBookShelf value) {
        final int _tmp;
        _tmp = value.isClickState() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.bookId);
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.coverImg == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.coverImg);
        }
        if (value.author == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.author);
        }
        final int _tmp_1;
        _tmp_1 = value.hasUpdate ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.addTime);
        if (value.lastReadTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.lastReadTime);
        }
        if (value.readChapterName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.readChapterName);
        }
        if (value.copyright == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.copyright);
        }
        if (value.latestChapterName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.latestChapterName);
        }
        // Slot 13 feeds the WHERE clause and carries the same id as slot 2. A row is updated only
        // if that id already exists.
        stmt.bindLong(13, value.id);
      }
    };
    // Matches on bookId rather than id, so it removes every row carrying that bookId, whether
    // there is one or several.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TbBookShelf where bookId = ?";
        return _query;
      }
    };
    // Sets hasUpdate and addTime together on all rows that share the bookId. getAllList sorts by
    // addTime descending, so a larger addTime moves the book toward the front of that list.
    this.__preparedStmtOfUpdateHasUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update TbBookShelf set hasUpdate = ? , addTime = ? where bookId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TbBookShelf... bookShelfs) {
    // The adapter runs one insert per element inside a single transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the earlier inserts too.
    // An empty array commits with no change.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTbBookShelf.insert(bookShelfs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TbBookShelf... bookShelfs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns how many rows it affected, but this method discards that count.
      __deletionAdapterOfTbBookShelf.handleMultiple(bookShelfs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TbBookShelf... bookShelfs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTbBookShelf.handleMultiple(bookShelfs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateHasUpdate(final int bookId, final boolean hasUpdate, final long addTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasUpdate.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = hasUpdate ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, addTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHasUpdate.release(_stmt);
    }
  }

  @Override
  public List<TbBookShelf> getAllList() {
    // Sorts the newest addTime first. There is no WHERE clause, so every row is returned.
    final String _sql = "select * from TbBookShelf order by addTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and throw if a column is missing, so the
      // column order returned by select * does not matter.
      final int _cursorIndexOfIsClickState = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickState");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfHasUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdate");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfReadChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "readChapterName");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<TbBookShelf> _result = new ArrayList<TbBookShelf>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TbBookShelf _item;
        _item = new TbBookShelf();
        final boolean _tmpIsClickState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClickState);
        // Any nonzero stored value reads as true, and only 0 reads as false.
        _tmpIsClickState = _tmp != 0;
        _item.setClickState(_tmpIsClickState);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.bookId = _cursor.getInt(_cursorIndexOfBookId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _item.coverImg = null;
        } else {
          _item.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _item.author = null;
        } else {
          _item.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        final boolean _tmpHasUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdate);
        _tmpHasUpdate = _tmp_1 != 0;
        _item.hasUpdate = _tmpHasUpdate;
        _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _item.lastReadTime = null;
        } else {
          _item.lastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        if (_cursor.isNull(_cursorIndexOfReadChapterName)) {
          _item.readChapterName = null;
        } else {
          _item.readChapterName = _cursor.getString(_cursorIndexOfReadChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _item.copyright = null;
        } else {
          _item.copyright = _cursor.getString(_cursorIndexOfCopyright);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.latestChapterName = null;
        } else {
          _item.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed and the query object goes back to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TbBookShelf getEntity(final int bookId) {
    final String _sql = "select * from TbBookShelf where bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsClickState = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickState");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfHasUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpdate");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfReadChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "readChapterName");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final TbBookShelf _result;
      // moveToFirst returns false on an empty result, which sends execution to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new TbBookShelf();
        final boolean _tmpIsClickState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClickState);
        _tmpIsClickState = _tmp != 0;
        _result.setClickState(_tmpIsClickState);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _result.coverImg = null;
        } else {
          _result.coverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _result.author = null;
        } else {
          _result.author = _cursor.getString(_cursorIndexOfAuthor);
        }
        final boolean _tmpHasUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpdate);
        _tmpHasUpdate = _tmp_1 != 0;
        _result.hasUpdate = _tmpHasUpdate;
        _result.addTime = _cursor.getLong(_cursorIndexOfAddTime);
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _result.lastReadTime = null;
        } else {
          _result.lastReadTime = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        if (_cursor.isNull(_cursorIndexOfReadChapterName)) {
          _result.readChapterName = null;
        } else {
          _result.readChapterName = _cursor.getString(_cursorIndexOfReadChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _result.copyright = null;
        } else {
          _result.copyright = _cursor.getString(_cursorIndexOfCopyright);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _result.latestChapterName = null;
        } else {
          _result.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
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

  /**
   * Returns an empty list because every column maps to an int, long, boolean or String and needs
   * no custom converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
