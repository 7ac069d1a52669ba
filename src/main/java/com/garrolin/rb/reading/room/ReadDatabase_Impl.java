/*
 * Creates the read_record table that stores a reading position per book, checks an existing file
 * against that definition, and gives Room the open helper, the change tracker and the DAO.
 * createOpenHelper hands RoomOpenHelper a delegate whose callbacks Room runs as the file is
 * created, opened or migrated. The hash written at creation is the same value RoomOpenHelper
 * compares on open. The DAO is created once, on first request, and then shared. clearAllTables
 * empties the table and compacts the file.
 */
package com.garrolin.rb.reading.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written in the form Room's compiler gives a database implementation (no annotation processor
 * runs in this build): it creates and checks the read_record table that ReadRecordDao_Impl
 * reads and writes. novel_id is the key, so a book keeps a single row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadDatabase_Impl extends ReadDatabase {
  // Written into room_master_table when the tables are created, and passed to RoomOpenHelper twice
  // below. Room compares it with the stored value each time the file is opened.
  private static final String IDENTITY_HASH = "22b5fa48368adb2628069b7cc550a878";

  // volatile so the double-checked creation in readRecordDao hands other threads a fully built
  // DAO.
  private volatile ReadRecordDao _readRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; Room compares it with the file's version to decide whether a
    // migration must run first.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only novel_id is the primary key, so a book has one row, and all three columns are NOT
        // NULL. onValidateSchema expects exactly these columns, so the two must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_record` (`novel_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `para` INTEGER NOT NULL, PRIMARY KEY(`novel_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single hash row, even if creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only read_record is dropped; the hash row stays and is rewritten when the tables are
        // created again.
        _db.execSQL("DROP TABLE IF EXISTS `read_record`");
        // mCallbacks is null when no callback was registered with the builder, hence the checks
        // here and below.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // Assigned before the tracker and callbacks run, so both already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth argument is the column's position in the primary key: 1 for novel_id and 0
        // for the others. None has a default value.
        final HashMap<String, TableInfo.Column> _columnsReadRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsReadRecord.put("novel_id", new TableInfo.Column("novel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("para", new TableInfo.Column("para", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadRecord = new TableInfo("read_record", _columnsReadRecord, _foreignKeysReadRecord, _indicesReadRecord);
        // Reads the table as it really exists in the file; equals compares columns, foreign keys
        // and indices against the expected definition.
        final TableInfo _existingReadRecord = TableInfo.read(_db, "read_record");
        if (! _infoReadRecord.equals(_existingReadRecord)) {
          // Room raises an error with this text, naming the ReadRecord entity and printing both
          // definitions for comparison.
          return new RoomOpenHelper.ValidationResult(false, "read_record(com.garrolin.rb.reading.model.ReadRecord).\n"
                  + " Expected:\n" + _infoReadRecord + "\n"
                  + " Found:\n" + _existingReadRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name and the SQLite helper factory come from the builder's configuration, not from
    // this class.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // read_record is the only table observed for changes; there are no shadow or view tables to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_record");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `read_record`");
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed even when the DELETE throws.
      super.endTransaction();
      // The checkpoint writes the log back into the main file. VACUUM runs only when no outer
      // transaction is open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReadRecordDao readRecordDao() {
    if (_readRecordDao != null) {
      return _readRecordDao;
    } else {
      // The lock is taken only while the DAO is still null. The second check stops two racing
      // threads from each building one.
      synchronized(this) {
        if(_readRecordDao == null) {
          _readRecordDao = new ReadRecordDao_Impl(this);
        }
        return _readRecordDao;
      }
    }
  }
}
