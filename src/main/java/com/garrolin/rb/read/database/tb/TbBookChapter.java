package com.garrolin.rb.read.database.tb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter of a book's chapter list, as the batch purchase works on it. id is the chapter id.
 */
@Entity
public class TbBookChapter {
    @PrimaryKey
    public long id;
    public long chapterId;
    public String chapterName;
    public int sortNum;
    /**
     * "1" when the chapter has to be paid for.
     */
    public String isFee;
    public String price;
    /**
     * "1" when the user has bought the chapter.
     */
    public String isBuy;
    public String copyright;
    public String paragraph;
}
