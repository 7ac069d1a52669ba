package com.garrolin.rb.read.database.tb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A book on the local shelf. id is the row key the database hands out; bookId is the server's
 * book id.
 */
@Entity
public class TbBookShelf {
    /**
     * Selection mark used while the shelf is being edited.
     */
    private boolean isClickState;
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int bookId;
    public String title;
    public String coverImg;
    public String author;
    public boolean hasUpdate;
    /**
     * Milliseconds; the shelf lists the newest first.
     */
    public long addTime;
    public String lastReadTime;
    public String readChapterName;
    public String copyright;
    public String latestChapterName;

    public boolean isClickState() {
        return isClickState;
    }

    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }
}
