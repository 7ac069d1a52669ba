/*
 * Implements AppDatabase on top of Room's open helper: createOpenHelper wires a RoomOpenHelper
 * delegate that creates the four tables on a fresh file, checks each existing table against the
 * expected columns, and passes events on to registered callbacks. The invalidation tracker watches
 * the same four tables, and clearAllTables empties them inside one transaction. Each DAO getter
 * builds its DAO once per database object, on first use, and returns that same instance
 * afterwards. The version 1 and IDENTITY_HASH given here have to agree with the room_master_table
 * row written at creation, or opening the database fails.
 */
package com.garrolin.rb.read.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.rb.read.database.dao.BookShelfDao;
import com.garrolin.rb.read.database.dao.BookShelfDao_Impl;
import com.garrolin.rb.read.database.dao.CacheDao;
import com.garrolin.rb.read.database.dao.CacheDao_Impl;
import com.garrolin.rb.read.database.dao.ReadHistoryDao;
import com.garrolin.rb.read.database.dao.ReadHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written in the form Room's compiler gives a database implementation (no annotation processor
 * runs in this build): it creates and checks the four tables of AppDatabase and hands out the
 * DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stored in room_master_table at creation; RoomOpenHelper reads it back when the database opens
  // and treats a different value as a changed schema.
  private static final String IDENTITY_HASH = "8c5c595c4f2a2c447755f3485dca8620";

  // volatile for the double-checked getters below; null until the first call.
  private volatile BookShelfDao _bookShelfDao;

  private volatile CacheDao _cacheDao;

  private volatile ReadHistoryDao _readHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version; both hash arguments are the same value, so no
    // second, older hash is accepted.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a fresh file, from the helper's create step; IF NOT EXISTS makes a rerun
        // harmless. The column list must match onValidateSchema below exactly, or validation
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbBookShelf` (`isClickState` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `title` TEXT, `coverImg` TEXT, `author` TEXT, `hasUpdate` INTEGER NOT NULL, `addTime` INTEGER NOT NULL, `lastReadTime` TEXT, `readChapterName` TEXT, `copyright` TEXT, `latestChapterName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cType` TEXT, `cContent` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbReadHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `addBookShelfStat` INTEGER NOT NULL)");
        // Unlike the other three tables, TbBookChapter's id has no AUTOINCREMENT, so rows are
        // keyed by the value the caller gives rather than a generated one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TbBookChapter` (`id` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterName` TEXT, `sortNum` INTEGER NOT NULL, `isFee` TEXT, `price` TEXT, `isBuy` TEXT, `copyright` TEXT, `paragraph` TEXT, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table; row 42 holds the identity hash that RoomOpenHelper checks
        // on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called when Room migrates destructively; the four data tables go, and createAllTables
        // runs afterwards to rebuild them and rewrite room_master_table.
        _db.execSQL("DROP TABLE IF EXISTS `TbBookShelf`");
        _db.execSQL("DROP TABLE IF EXISTS `TbCache`");
        _db.execSQL("DROP TABLE IF EXISTS `TbReadHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `TbBookChapter`");
        // mCallbacks comes from RoomDatabase and may be null, hence the check before each loop in
        // this delegate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so callbacks see the tables already in place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection on RoomDatabase before callbacks run, so work done from
        // their onOpen sees an open database.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection, so writes to the four
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo and compares it with TableInfo.read, which
      // reads the live schema; the first mismatch returns an invalid result with Expected and
      // Found, and RoomOpenHelper fails the open with that text. Example: a TbCache table lacking
      // cContent reads back two columns against three expected, so TbCache is reported and the
      // later tables are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTbBookShelf = new HashMap<String, TableInfo.Column>(12);
        // Column arguments: name, SQL type, notNull, position in the primary key (0 when not part
        // of it), default value and origin. isClickState is stored although the field is private,
        // through its getter and setter.
        _columnsTbBookShelf.put("isClickState", new TableInfo.Column("isClickState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1: id is the first and only column of this table's primary key.
        _columnsTbBookShelf.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("coverImg", new TableInfo.Column("coverImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("hasUpdate", new TableInfo.Column("hasUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("lastReadTime", new TableInfo.Column("lastReadTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("readChapterName", new TableInfo.Column("readChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookShelf.put("latestChapterName", new TableInfo.Column("latestChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBookShelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBookShelf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbBookShelf = new TableInfo("TbBookShelf", _columnsTbBookShelf, _foreignKeysTbBookShelf, _indicesTbBookShelf);
        // TableInfo.equals compares the table name, column map, foreign keys and indices.
        final TableInfo _existingTbBookShelf = TableInfo.read(_db, "TbBookShelf");
        if (! _infoTbBookShelf.equals(_existingTbBookShelf)) {
          return new RoomOpenHelper.ValidationResult(false, "TbBookShelf(com.garrolin.rb.read.database.tb.TbBookShelf).\n"
                  + " Expected:\n" + _infoTbBookShelf + "\n"
                  + " Found:\n" + _existingTbBookShelf);
        }
        final HashMap<String, TableInfo.Column> _columnsTbCache = new HashMap<String, TableInfo.Column>(3);
        _columnsTbCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCache.put("cType", new TableInfo.Column("cType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCache.put("cContent", new TableInfo.Column("cContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCache = new TableInfo("TbCache", _columnsTbCache, _foreignKeysTbCache, _indicesTbCache);
        final TableInfo _existingTbCache = TableInfo.read(_db, "TbCache");
        if (! _infoTbCache.equals(_existingTbCache)) {
          return new RoomOpenHelper.ValidationResult(false, "TbCache(com.garrolin.rb.read.database.tb.TbCache).\n"
                  + " Expected:\n" + _infoTbCache + "\n"
                  + " Found:\n" + _existingTbCache);
        }
        final HashMap<String, TableInfo.Column> _columnsTbReadHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsTbReadHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReadHistory.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReadHistory.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbReadHistory.put("addBookShelfStat", new TableInfo.Column("addBookShelfStat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbReadHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbReadHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbReadHistory = new TableInfo("TbReadHistory", _columnsTbReadHistory, _foreignKeysTbReadHistory, _indicesTbReadHistory);
        final TableInfo _existingTbReadHistory = TableInfo.read(_db, "TbReadHistory");
        if (! _infoTbReadHistory.equals(_existingTbReadHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "TbReadHistory(com.garrolin.rb.read.database.tb.TbReadHistory).\n"
                  + " Expected:\n" + _infoTbReadHistory + "\n"
                  + " Found:\n" + _existingTbReadHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTbBookChapter = new HashMap<String, TableInfo.Column>(9);
        _columnsTbBookChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookChapter.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookChapter.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookChapter.put("sortNum", new TableInfo.Column("sortNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookChapter.put("isFee", new TableInfo.Column("isFee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookChapter.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookChapter.put("isBuy", new TableInfo.Column("isBuy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookChapter.put("copyright", new TableInfo.Column("copyright", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookChapter.put("paragraph", new TableInfo.Column("paragraph", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBookChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBookChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbBookChapter = new TableInfo("TbBookChapter", _columnsTbBookChapter, _foreignKeysTbBookChapter, _indicesTbBookChapter);
        final TableInfo _existingTbBookChapter = TableInfo.read(_db, "TbBookChapter");
        if (! _infoTbBookChapter.equals(_existingTbBookChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "TbBookChapter(com.garrolin.rb.read.database.tb.TbBookChapter).\n"
                  + " Expected:\n" + _infoTbBookChapter + "\n"
                  + " Found:\n" + _existingTbBookChapter);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Passes the configuration's context and file name through, with the RoomOpenHelper above as
    // the callback that drives create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the configuration; the file is opened later, on the first
    // getWritableDatabase or getReadableDatabase, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so only the four named tables are watched; a table added to
    // the entities needs adding here too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TbBookShelf", "TbCache", "TbReadHistory", "TbBookChapter");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which AppDatabase
    // does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction so the four deletes land together; if one throws, setTransactionSuccessful
      // is skipped and endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TbBookShelf`");
      _db.execSQL("DELETE FROM `TbCache`");
      _db.execSQL("DELETE FROM `TbReadHistory`");
      _db.execSQL("DELETE FROM `TbBookChapter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, whether or not the deletes succeeded: the
      // checkpoint writes the WAL back into the main file, then VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Same pattern in all three getters: an unlocked read returns an existing DAO, otherwise the
  // check is repeated under the database's own lock so only one DAO object is built.
  @Override
  public BookShelfDao BookShelfDao() {
    if (_bookShelfDao != null) {
      return _bookShelfDao;
    } else {
      synchronized(this) {
        if(_bookShelfDao == null) {
          _bookShelfDao = new BookShelfDao_Impl(this);
        }
        return _bookShelfDao;
      }
    }
  }

  @Override
  public CacheDao CacheDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }

  @Override
  public ReadHistoryDao ReadHistoryDao() {
    if (_readHistoryDao != null) {
      return _readHistoryDao;
    } else {
      synchronized(this) {
        if(_readHistoryDao == null) {
          _readHistoryDao = new ReadHistoryDao_Impl(this);
        }
        return _readHistoryDao;
      }
    }
  }
}
