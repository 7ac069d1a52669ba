/*
 * Groups a list of chapters for a batch purchase and derives figures from them: the joined chapter
 * ids, the first locked chapter, the number of locked chapters and the price total of locked
 * chapters. The index selects a size rule in getEnable. An optional UserAccount, set only by the
 * three-argument constructor, switches getTotal to discounted prices.
 */
package com.garrolin.appread.server.entity.reading;

import com.garrolin.libservice.helper.text.ListJoiner;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.util.text.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class SubscribeBatch {
    private List<Chapter> chapters;
    private String name;
    private boolean enable;
    private int index;
    private UserAccount account;

    public SubscribeBatch(List<Chapter> chapters, int index) {
        this.chapters = chapters;
        this.index = index;
    }

    public String getChapterIds() {
        List<String> ids = new ArrayList<>();
        // A null or empty chapter list passes an empty id list to ListJoiner.
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                ids.add(String.valueOf(chapters.get(i).getChapterId()));
            }
        }
        return ListJoiner.join(ids);
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public boolean getEnable() {
        // Index 0 needs at least 20 chapters, index 1 at least 100 and index 2 at least one. Any
        // other index returns false. Unlike the other methods, this one needs a non-null chapters
        // list.
        switch (index){
            case 0:
                return chapters.size() >= 20;
            case 1:
                return chapters.size() >= 100;
            case 2:
                return chapters.size() > 0;
        }
        return false;
    }

    public Chapter getFirstLock() {
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter=chapters.get(i);
                // Returns the first locked chapter in list order, or null when none is locked or
                // the list is null or empty.
                if (chapter.isLock()) {
                    return chapter;
                }
            }
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    public int getLockCount(){
        int count=0;
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).isLock()) {
                    count++;
                }
            }
        }
        return count;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        int total = 0;
        if (chapters != null && chapters.size() > 0) {
            // Without an account, prices count in full. With one, each locked chapter's price goes
            // through TextFormatter.discountPrice along with the parsed discount.
            if (account != null) {
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    if (chapter.isLock()) {
                        // The discount string is parsed again for each locked chapter, and a
                        // non-numeric value throws NumberFormatException.
                        total += TextFormatter.discountPrice(chapter.getPrice(), Double.parseDouble(account.getDiscount()));
                    }
                }
            } else {
                for (int i = 0; i < chapters.size(); i++) {
                    Chapter chapter = chapters.get(i);
                    if (chapter.isLock()) {
                        // total is an int, so the += casts after each addition. Prices 1.5 and 1.5
                        // give (int)1.5 = 1, then (int)2.5 = 2, not 3.
                        total += Double.parseDouble(chapter.getPrice());
                    }
                }
            }
        }
        return total;
    }

    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same as the two-argument constructor, plus the account that getTotal uses. Passing null
     * gives undiscounted totals.
     */
    public SubscribeBatch(List<Chapter> chapters, int index, UserAccount account) {
        this.chapters = chapters;
        this.index = index;
        this.account = account;
    }
}
