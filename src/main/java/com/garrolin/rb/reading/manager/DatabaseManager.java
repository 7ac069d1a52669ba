package com.garrolin.rb.reading.manager;

import androidx.room.Room;

import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.reading.model.ReadRecord;
import com.garrolin.rb.reading.room.ReadDatabase;
import com.garrolin.rb.reading.room.ReadRecordDao;

/**
 * 阅读记录数据库
 * Reading positions live in the read_record table, one row per book. The page loader reads and
 * writes them while drawing, so queries run on the calling (main) thread.
 */
public class DatabaseManager {
    private static final String DB_NAME = "reading.db";

    private static volatile DatabaseManager sInstance;

    private final ReadRecordDao mRecordDao;

    public static DatabaseManager getInstance() {
        if (sInstance == null) {
            synchronized (DatabaseManager.class) {
                if (sInstance == null) {
                    sInstance = new DatabaseManager();
                }
            }
        }
        return sInstance;
    }

    private DatabaseManager() {
        ReadDatabase database = Room.databaseBuilder(BaseApplication.getContext(), ReadDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .build();
        mRecordDao = database.readRecordDao();
    }

    /**
     * The saved position of the book, or null when it has none.
     */
    public ReadRecord getRecord(int bookId) {
        return mRecordDao.queryById(bookId);
    }

    /**
     * Saves the position, replacing the book's earlier one.
     */
    public void insert(ReadRecord record) {
        mRecordDao.insert(record);
    }
}
