package com.garrolin.rb.read.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.garrolin.rb.read.database.tb.TbCache;

/**
 * Cached texts, looked up by cType. CacheDao_Impl carries the SQL.
 */
@Dao
public abstract class CacheDao {
    @Insert
    public abstract void insert(TbCache... data);

    @Delete
    public abstract void delete(TbCache... data);

    @Update
    public abstract void update(TbCache... data);

    /**
     * Replaces the row of data.cType, or adds one when there is none.
     */
    @Transaction
    public void addOrUpdate(TbCache data) {
        TbCache old = getEntity(data.cType);
        if (old == null) {
            insert(data);
        } else {
            data.id = old.id;
            update(data);
        }
    }

    @Query("select * from TbCache where cType = :cType")
    public abstract TbCache getEntity(String cType);
}
