/*
 * Keeps a single Room database per process, built on the first getInstance call, and exposes the
 * shelf, cache and reading-history DAOs, so every caller of getInstance shares one connection pool
 * and one set of DAOs.
 */
package com.garrolin.rb.read.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.read.database.dao.BookShelfDao;
import com.garrolin.rb.read.database.dao.CacheDao;
import com.garrolin.rb.read.database.dao.ReadHistoryDao;
import com.garrolin.rb.read.database.tb.TbBookChapter;
import com.garrolin.rb.read.database.tb.TbBookShelf;
import com.garrolin.rb.read.database.tb.TbCache;
import com.garrolin.rb.read.database.tb.TbReadHistory;

/**
 * The app's local database: shelf, cache, reading history and chapter tables. Room.databaseBuilder
 * finds its implementation, AppDatabase_Impl, by name. The screens query it on the main thread.
 */
@Database(entities = {TbBookShelf.class, TbCache.class, TbReadHistory.class, TbBookChapter.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "book.db";

    // volatile so a thread that reads a non-null value outside the lock also sees the finished
    // database object.
    private static volatile AppDatabase sInstance;

    public static AppDatabase getInstance() {
        // The first check skips the lock once the database exists; the second, under the class
        // lock, stops two first callers from each building a database on the same file.
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(BaseApplication.getContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return sInstance;
    }

    public abstract BookShelfDao BookShelfDao();

    public abstract CacheDao CacheDao();

    public abstract ReadHistoryDao ReadHistoryDao();
}
