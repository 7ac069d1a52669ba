/*
 * Implements ReadRecordDao on a RoomDatabase by running SQL against read_record. The constructor
 * prepares three reusable statement holders tied to the same database. Writes run between
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception skips the success
 * mark and rolls back. Reads run a pooled query and build each ReadRecord from the novel_id,
 * chapter_id and para columns. Every acquired statement, query and cursor is released or closed in
 * a finally block.
 */
package com.garrolin.rb.reading.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.rb.reading.model.ReadRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadRecordDao_Impl implements ReadRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadRecord> __insertionAdapterOfReadRecord;

  private final EntityDeletionOrUpdateAdapter<ReadRecord> __updateAdapterOfReadRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ReadRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `read_record` (`novel_id`,`chapter_id`,`para`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
        // Placeholders are 1-based and follow the column order in the SQL: novel_id, chapter_id,
        // para.
        stmt.bindLong(1, value.getNovel_id());
        stmt.bindLong(2, value.getChapter_id());
        stmt.bindLong(3, value.getPara());
      }
    };
    // UPDATE OR ABORT stops with an error on a constraint conflict. Rows are matched by novel_id,
    // so a record with no matching row changes nothing.
    this.__updateAdapterOfReadRecord = new EntityDeletionOrUpdateAdapter<ReadRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `read_record` SET `novel_id` = ?,`chapter_id` = ?,`para` = ? WHERE `novel_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
        stmt.bindLong(1, value.getNovel_id());
        stmt.bindLong(2, value.getChapter_id());
        stmt.bindLong(3, value.getPara());
        // novel_id is bound twice because the fourth placeholder is the WHERE key; the SET writes
        // the same value back.
        stmt.bindLong(4, value.getNovel_id());
      }
    };
    // Compiled once and reused; each acquire must be paired with a release so the statement can be
    // handed out again.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from read_record WHERE novel_id = (?)";
        return _query;
      }
    };
  }

  // Returns the row id from insertAndReturnId. Because the SQL uses REPLACE, a clashing row is
  // removed first rather than making the call fail.
  @Override
  public Long insert(ReadRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfReadRecord.insertAndReturnId(record);
      // Only this mark makes endTransaction commit; if the insert throws, it is skipped and the
      // finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ReadRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but the count is dropped here, so a record with no
      // matching row is ignored without error.
      __updateAdapterOfReadRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(int bookId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens. If execution throws, finally still ends
    // the transaction and returns the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<ReadRecord> getAll() {
    final String _sql = "Select * from read_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a table missing any of them throws here instead of reading
      // the wrong data.
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfPara = CursorUtil.getColumnIndexOrThrow(_cursor, "para");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<ReadRecord> _result = new ArrayList<ReadRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReadRecord _item;
        final int _tmpNovel_id;
        _tmpNovel_id = _cursor.getInt(_cursorIndexOfNovelId);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpPara;
        _tmpPara = _cursor.getInt(_cursorIndexOfPara);
        _item = new ReadRecord(_tmpNovel_id,_tmpChapter_id,_tmpPara);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReadRecord queryById(int bookId) {
    final String _sql = "SELECT * FROM read_record WHERE novel_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfPara = CursorUtil.getColumnIndexOrThrow(_cursor, "para");
      final ReadRecord _result;
      // Only the first row is read. With no match the result is null, so callers must check for
      // it.
      if(_cursor.moveToFirst()) {
        final int _tmpNovel_id;
        _tmpNovel_id = _cursor.getInt(_cursorIndexOfNovelId);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpPara;
        _tmpPara = _cursor.getInt(_cursorIndexOfPara);
        _result = new ReadRecord(_tmpNovel_id,_tmpChapter_id,_tmpPara);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to an int and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
