package com.garrolin.rb.reading.room;

import androidx.room.RoomDatabase;

/**
 * The reader's own database: one table, read_record, holding each book's reading position.
 * Room.databaseBuilder finds its implementation, ReadDatabase_Impl, by name.
 */
public abstract class ReadDatabase extends RoomDatabase {

    public abstract ReadRecordDao readRecordDao();
}
