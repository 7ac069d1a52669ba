package com.garrolin.rb.read.database.tb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The last chapter read of a book, and whether the book was added to the shelf from the reader.
 */
@Entity
public class TbReadHistory {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int bookId;
    /**
     * 0 when no chapter has been read yet.
     */
    public long chapterId;
    public boolean addBookShelfStat;
}
