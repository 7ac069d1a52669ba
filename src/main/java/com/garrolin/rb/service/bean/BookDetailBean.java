package com.garrolin.rb.service.bean;

import android.text.TextUtils;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of book/getBookDetail.
 */
public class BookDetailBean extends RbSuccessBean {
    /**
     * Null when the answer has no data, so getData().getBook() needs a check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only field of data; it may be null even when data itself is present.
         */
        private BookBean book;

        public BookBean getBook() {
            return book;
        }

        public void setBook(BookBean book) {
            this.book = book;
        }

        /**
         * Every int field reads 0 when the answer omits it, and the text fields stay null.
         */
        public static class BookBean {
            private int bookId;
            private String bookName;
            private String authorName;
            private String imgUrl;
            private String notes;
            private String firstClassifyName;
            /**
             * wordCount and chapterCount are raw numbers; no units or formatting are applied here.
             */
            private int wordCount;
            private int chapterCount;
            /**
             * "1" finished, "2" ongoing.
             */
            private String endState;
            /**
             * The name and time of the newest chapter; the time stays the server's string and is
             * never parsed here.
             */
            private String latestChapterName;
            private String latestUpdateTime;
            /**
             * "4" for a book of the K17 SDK.
             */
            private String copyright;
            private String copyrightNotes;
            /**
             * pvCount, rewardAmount, bladeCount, totalMonthCount and ticketDayCount are ints that
             * stay 0 when the answer leaves them out; topStr among them is text and stays null.
             */
            private int pvCount;
            private String topStr;
            private int rewardAmount;
            private int bladeCount;
            private int totalMonthCount;
            private int ticketDayCount;
            /**
             * "1" when the book is on the user's shelf.
             */
            private String isRack;
            /**
             * "1" when paid chapters are bought automatically.
             */
            private String isAutoSub;
            /**
             * May be null when the book has no tags, so callers check before looping.
             */
            private List<TagListBean> tagList;

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getFirstClassifyName() {
                return firstClassifyName;
            }

            public void setFirstClassifyName(String firstClassifyName) {
                this.firstClassifyName = firstClassifyName;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }

            public int getChapterCount() {
                return chapterCount;
            }

            public void setChapterCount(int chapterCount) {
                this.chapterCount = chapterCount;
            }

            public String getEndState() {
                return endState;
            }

            public void setEndState(String endState) {
                this.endState = endState;
            }

            public String getLatestChapterName() {
                return latestChapterName;
            }

            public void setLatestChapterName(String latestChapterName) {
                this.latestChapterName = latestChapterName;
            }

            public String getLatestUpdateTime() {
                return latestUpdateTime;
            }

            public void setLatestUpdateTime(String latestUpdateTime) {
                this.latestUpdateTime = latestUpdateTime;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public String getCopyrightNotes() {
                return copyrightNotes;
            }

            public void setCopyrightNotes(String copyrightNotes) {
                this.copyrightNotes = copyrightNotes;
            }

            public int getPvCount() {
                return pvCount;
            }

            public void setPvCount(int pvCount) {
                this.pvCount = pvCount;
            }

            public String getTopStr() {
                return topStr;
            }

            public void setTopStr(String topStr) {
                this.topStr = topStr;
            }

            public int getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(int rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public int getBladeCount() {
                return bladeCount;
            }

            public void setBladeCount(int bladeCount) {
                this.bladeCount = bladeCount;
            }

            public int getTotalMonthCount() {
                return totalMonthCount;
            }

            public void setTotalMonthCount(int totalMonthCount) {
                this.totalMonthCount = totalMonthCount;
            }

            public int getTicketDayCount() {
                return ticketDayCount;
            }

            public void setTicketDayCount(int ticketDayCount) {
                this.ticketDayCount = ticketDayCount;
            }

            public String getIsRack() {
                return isRack;
            }

            public void setIsRack(String isRack) {
                this.isRack = isRack;
            }

            public String getIsAutoSub() {
                return isAutoSub;
            }

            public void setIsAutoSub(String isAutoSub) {
                this.isAutoSub = isAutoSub;
            }

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<TagListBean> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagListBean> tagList) {
                this.tagList = tagList;
            }

            /**
             * One of the app's own books, not one of the K17 SDK.
             */
            public boolean isLocal() {
                return !TextUtils.equals(copyright, "4");
            }

            public boolean isShelf() {
                // Only the exact string "1" gives true; "0" or null give false.
                return TextUtils.equals(isRack, "1");
            }

            public boolean isAuto() {
                // Same rule as isShelf applied to isAutoSub, so a missing flag reads as no
                // automatic purchase.
                return TextUtils.equals(isAutoSub, "1");
            }

            /**
             * One tag of the book, a numeric id with its display name.
             */
            public static class TagListBean {
                private int tagId;
                private String tagName;

                public int getTagId() {
                    return tagId;
                }

                public void setTagId(int tagId) {
                    this.tagId = tagId;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }
            }
        }
    }
}
