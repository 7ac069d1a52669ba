/*
 * Declares the Room operations on the read_record table, all keyed by novel_id. The operations are
 * insert-or-replace, update, delete by id, load every row, and load one row.
 */
package com.garrolin.rb.reading.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.rb.reading.model.ReadRecord;

import java.util.List;

/**
 * Description: 阅读记录数据库操作
 */
@Dao
public interface ReadRecordDao {
    /**
     * When the insert hits a key or unique conflict, the existing row is replaced instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ReadRecord record);

    @Update
    void update(ReadRecord record);

    @Query("DELETE from read_record WHERE novel_id = (:bookId)")
    int deleteById(int bookId);

    @Query("Select * from read_record")
    List<ReadRecord> getAll();

    @Query("SELECT * FROM read_record WHERE novel_id = (:bookId)")
    ReadRecord queryById(int bookId);
}
