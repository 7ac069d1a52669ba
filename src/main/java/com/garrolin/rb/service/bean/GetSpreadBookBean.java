/*
 * Holds one response carrying a single book record: the outer class keeps a String code, a
 * message, a long timestamp and a DataBean, the DataBean keeps one AppBookBean, and the
 * AppBookBean keeps the book's fields. A caller reaches the book through getData().getAppBook(),
 * and each step returns null if it was never set. Counts and ids are ints that read 0 when unset,
 * flags and times are Strings, and several fields are plain Object, so their real type depends on
 * whatever was stored. Nothing validates, converts or copies values.
 */
package com.garrolin.rb.service.bean;

import java.io.Serializable;

public class GetSpreadBookBean {

    /**
     * Compared as text: two beans with equal codes need equals, not ==, to match.
     */
    private String code;
    private String msg;
    /**
     * Raw long with no conversion here, and it reads 0 when never set.
     */
    private long timestamp;
    /**
     * Null until setData is called, so getData().getAppBook() throws NullPointerException on an
     * unfilled bean.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so it can be created and serialized without a
     * GetSpreadBookBean, which is not Serializable itself. Serializing a DataBean also writes its
     * AppBookBean.
     */
    public static class DataBean implements Serializable{

        private AppBookBean appBook;

        public AppBookBean getAppBook() {
            return appBook;
        }

        public void setAppBook(AppBookBean appBook) {
            this.appBook = appBook;
        }

        /**
         * Flat record of one book in which every field is independent, so no setter updates a
         * related field; for instance, setChapterCount leaves latestChapterId and
         * latestChapterName unchanged.
         */
        public static class AppBookBean implements Serializable{

            private int bookId;
            /**
             * Typed Object, like channelId, secondClassify, score, endTime, heat, refuseReason,
             * startFreeTime and endFreeTime. Callers must check the runtime type before casting,
             * and if one of these holds a non-Serializable object, serializing the enclosing
             * DataBean throws NotSerializableException.
             */
            private Object otherBookId;
            private String bookName;
            /**
             * imgUrl and blurryImgUrl are separate Strings, so setting one leaves the other as it
             * was.
             */
            private String imgUrl;
            private String blurryImgUrl;
            /**
             * An int here, while the book-shop content bean keeps authorId as a String, so
             * comparing the two needs a conversion, for example Integer.parseInt("42") == 42.
             */
            private int authorId;
            private String authorName;
            private int copyright;
            private Object channelId;
            /**
             * firstClassify is an int while secondClassify is an Object, so the two levels cannot
             * be compared directly.
             */
            private int firstClassify;
            private Object secondClassify;
            private Object score;
            /**
             * chapterCount, wordCount and the other int counters read 0 both when absent and when
             * truly zero, and this class offers no way to tell those cases apart.
             */
            private int chapterCount;
            private int wordCount;
            /**
             * isVip, feeStyle and endState are Strings, so branching on them means comparing text,
             * and null means never set.
             */
            private String isVip;
            private String feeStyle;
            /**
             * startFeeChapter and price are separate ints: nothing here checks that
             * startFeeChapter lies within chapterCount or that price is non-negative.
             */
            private int startFeeChapter;
            private int price;
            private String endState;
            private Object endTime;
            private String notes;
            private Object heat;
            private int sortNum;
            /**
             * latestUpdateTime, createTime, updateTime, signTime, shelfTime and publishTime stay
             * as Strings that nothing here parses, so comparing two of them as Strings is
             * lexicographic, not by instant.
             */
            private String latestUpdateTime;
            /**
             * isDelete and isShield are text flags like isVip, and no boolean conversion happens
             * here.
             */
            private String isDelete;
            private String createTime;
            /**
             * updateUserId is an int while updateBy is a String; they are set independently and
             * nothing keeps them consistent.
             */
            private int updateUserId;
            private String updateBy;
            private String updateTime;
            private String sourceType;
            private String bookState;
            private String startStation;
            private String isShield;
            private Object refuseReason;
            private String signTime;
            private String shelfTime;
            /**
             * latestChapterId and latestChapterName are set separately, so a caller changing the
             * latest chapter has to call both setters to keep them paired.
             */
            private int latestChapterId;
            private String latestChapterName;
            /**
             * pvCount, pvTop, subCount and weekPvCount are ints that hold at most 2147483647, so a
             * larger count cannot be stored in them without overflow.
             */
            private int pvCount;
            private int pvTop;
            private int subCount;
            /**
             * isFee is a String flag while startFreeTime and endFreeTime are Object, so code
             * reading all three handles text and unknown runtime types together.
             */
            private String isFee;
            private Object startFreeTime;
            private Object endFreeTime;
            private String imgAlt;
            private String publishTime;
            private int weekPvCount;

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public Object getOtherBookId() {
                return otherBookId;
            }

            public void setOtherBookId(Object otherBookId) {
                this.otherBookId = otherBookId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getBlurryImgUrl() {
                return blurryImgUrl;
            }

            public void setBlurryImgUrl(String blurryImgUrl) {
                this.blurryImgUrl = blurryImgUrl;
            }

            public int getAuthorId() {
                return authorId;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public int getCopyright() {
                return copyright;
            }

            public void setCopyright(int copyright) {
                this.copyright = copyright;
            }

            public Object getChannelId() {
                return channelId;
            }

            public void setChannelId(Object channelId) {
                this.channelId = channelId;
            }

            public int getFirstClassify() {
                return firstClassify;
            }

            public void setFirstClassify(int firstClassify) {
                this.firstClassify = firstClassify;
            }

            public Object getSecondClassify() {
                return secondClassify;
            }

            public void setSecondClassify(Object secondClassify) {
                this.secondClassify = secondClassify;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public int getChapterCount() {
                return chapterCount;
            }

            public void setChapterCount(int chapterCount) {
                this.chapterCount = chapterCount;
            }

            public int getWordCount() {
                return wordCount;
            }

            public void setWordCount(int wordCount) {
                this.wordCount = wordCount;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getFeeStyle() {
                return feeStyle;
            }

            public void setFeeStyle(String feeStyle) {
                this.feeStyle = feeStyle;
            }

            public int getStartFeeChapter() {
                return startFeeChapter;
            }

            public void setStartFeeChapter(int startFeeChapter) {
                this.startFeeChapter = startFeeChapter;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getEndState() {
                return endState;
            }

            public void setEndState(String endState) {
                this.endState = endState;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public Object getHeat() {
                return heat;
            }

            public void setHeat(Object heat) {
                this.heat = heat;
            }

            public int getSortNum() {
                return sortNum;
            }

            public void setSortNum(int sortNum) {
                this.sortNum = sortNum;
            }

            public String getLatestUpdateTime() {
                return latestUpdateTime;
            }

            public void setLatestUpdateTime(String latestUpdateTime) {
                this.latestUpdateTime = latestUpdateTime;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(int updateUserId) {
                this.updateUserId = updateUserId;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public String getBookState() {
                return bookState;
            }

            public void setBookState(String bookState) {
                this.bookState = bookState;
            }

            public String getStartStation() {
                return startStation;
            }

            public void setStartStation(String startStation) {
                this.startStation = startStation;
            }

            public String getIsShield() {
                return isShield;
            }

            public void setIsShield(String isShield) {
                this.isShield = isShield;
            }

            public Object getRefuseReason() {
                return refuseReason;
            }

            public void setRefuseReason(Object refuseReason) {
                this.refuseReason = refuseReason;
            }

            public String getSignTime() {
                return signTime;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public String getShelfTime() {
                return shelfTime;
            }

            public void setShelfTime(String shelfTime) {
                this.shelfTime = shelfTime;
            }

            public int getLatestChapterId() {
                return latestChapterId;
            }

            public void setLatestChapterId(int latestChapterId) {
                this.latestChapterId = latestChapterId;
            }

            public String getLatestChapterName() {
                return latestChapterName;
            }

            public void setLatestChapterName(String latestChapterName) {
                this.latestChapterName = latestChapterName;
            }

            public int getPvCount() {
                return pvCount;
            }

            public void setPvCount(int pvCount) {
                this.pvCount = pvCount;
            }

            public int getPvTop() {
                return pvTop;
            }

            public void setPvTop(int pvTop) {
                this.pvTop = pvTop;
            }

            public int getSubCount() {
                return subCount;
            }

            public void setSubCount(int subCount) {
                this.subCount = subCount;
            }

            public String getIsFee() {
                return isFee;
            }

            public void setIsFee(String isFee) {
                this.isFee = isFee;
            }

            public Object getStartFreeTime() {
                return startFreeTime;
            }

            public void setStartFreeTime(Object startFreeTime) {
                this.startFreeTime = startFreeTime;
            }

            public Object getEndFreeTime() {
                return endFreeTime;
            }

            public void setEndFreeTime(Object endFreeTime) {
                this.endFreeTime = endFreeTime;
            }

            public String getImgAlt() {
                return imgAlt;
            }

            public void setImgAlt(String imgAlt) {
                this.imgAlt = imgAlt;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public int getWeekPvCount() {
                return weekPvCount;
            }

            public void setWeekPvCount(int weekPvCount) {
                this.weekPvCount = weekPvCount;
            }
        }
    }
}
