package com.garrolin.rb.read.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.rb.read.database.tb.TbBookShelf;

import java.util.List;

/**
 * The local shelf. BookShelfDao_Impl carries the SQL.
 */
@Dao
public abstract class BookShelfDao {
    @Insert
    public abstract void insert(TbBookShelf... bookShelfs);

    @Delete
    public abstract void delete(TbBookShelf... bookShelfs);

    @Update
    public abstract void update(TbBookShelf... bookShelfs);

    /**
     * Removes every shelf row of the book.
     */
    @Query("delete from TbBookShelf where bookId = :bookId")
    public abstract void delete(int bookId);

    /**
     * Same as delete(int).
     */
    public void deleteByBookId(int bookId) {
        delete(bookId);
    }

    @Query("update TbBookShelf set hasUpdate = :hasUpdate , addTime = :addTime where bookId = :bookId")
    public abstract void updateHasUpdate(int bookId, boolean hasUpdate, long addTime);

    @Query("select * from TbBookShelf order by addTime desc")
    public abstract List<TbBookShelf> getAllList();

    /**
     * null when the book is not on the shelf.
     */
    @Query("select * from TbBookShelf where bookId = :bookId")
    public abstract TbBookShelf getEntity(int bookId);
}
