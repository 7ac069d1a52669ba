package com.garrolin.rb.read.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.garrolin.rb.read.database.tb.TbReadHistory;

/**
 * The local reading history, one row per book.
 */
@Dao
public abstract class ReadHistoryDao {
    /**
     * null when the book has no history.
     */
    @Query("select * from TbReadHistory where bookId = :bookId")
    public abstract TbReadHistory getEntity(int bookId);

    /**
     * Records whether the book has been added to the shelf.
     */
    @Query("update TbReadHistory set addBookShelfStat = :addBookShelfStat where bookId = :bookId")
    public abstract void resetAddBookShelfStat(int bookId, boolean addBookShelfStat);
}
