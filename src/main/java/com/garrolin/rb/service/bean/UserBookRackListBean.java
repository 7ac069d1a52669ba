package com.garrolin.rb.service.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UserBookRackListBean {

    private String code;
    private String msg;
    private long timestamp;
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

    public static class DataBean implements Serializable {

        /**
         * Kept as a plain int with no unit conversion here; it reads 0 when never set.
         */
        private int weekReadTime;
        private List<BookRackListBean> bookRackList;

        public int getWeekReadTime() {
            return weekReadTime;
        }

        public void setWeekReadTime(int weekReadTime) {
            this.weekReadTime = weekReadTime;
        }

        /**
         * Returns the stored list itself, possibly null; changes made through it change this bean.
         */
        public List<BookRackListBean> getBookRackList() {
            return bookRackList;
        }

        public void setBookRackList(List<BookRackListBean> bookRackList) {
            this.bookRackList = bookRackList;
        }

        public static class BookRackListBean implements Serializable {

            /**
             * rackId and bookId are separate ints. bookId is the one set by the constructor and
             * checked by isBtnAdd, while rackId stays 0 until set.
             */
            private int rackId;
            /**
             * Typed as Object, so any assigned value is stored untyped and callers must check or
             * cast it. For Java serialization of this row, the value held must itself be
             * Serializable, or writing fails with NotSerializableException.
             */
            private Object cmUserId;
            private int bookId;
            private String latestReadTime;
            /**
             * createTime and updateTime are Object while latestReadTime and latestUpdateTime are
             * String, so callers read the two pairs differently.
             */
            private Object createTime;
            private Object updateTime;
            private Object isDelete;
            /**
             * readChapterId is an int, so an unset value reads as 0 and cannot be told apart from
             * a real 0.
             */
            private int readChapterId;
            private String readChapterName;
            private String bookName;
            private int authorId;
            private String authorName;
            /**
             * Unlike readChapterId, latestChapterId is Object, so an absent value stays null
             * rather than becoming 0.
             */
            private Object latestChapterId;
            private String latestChapterName;
            private Object firstClassify;
            private Object firstClassifyName;
            private String imgUrl;
            private String blurryImgUrl;
            private String endState;
            private String notes;
            private String latestUpdateTime;
            /**
             * wordCount and chapterCount are ints with no range check; both default to 0.
             */
            private int wordCount;
            private int chapterCount;
            /**
             * bookIdList is Object as well; this class never reads it except in its getter, its
             * setter and toString.
             */
            private Object bookIdList;
            private String copyright;

            /**
             * Declaring this constructor removes the implicit no-argument one, so every caller
             * must pass a bookId; passing -100 creates the row that isBtnAdd recognizes.
             */
            public BookRackListBean(int bookId) {
                this.bookId = bookId;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public int getRackId() {
                return rackId;
            }

            public void setRackId(int rackId) {
                this.rackId = rackId;
            }

            public Object getCmUserId() {
                return cmUserId;
            }

            public void setCmUserId(Object cmUserId) {
                this.cmUserId = cmUserId;
            }

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public String getLatestReadTime() {
                return latestReadTime;
            }

            public void setLatestReadTime(String latestReadTime) {
                this.latestReadTime = latestReadTime;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(Object isDelete) {
                this.isDelete = isDelete;
            }

            public int getReadChapterId() {
                return readChapterId;
            }

            public void setReadChapterId(int readChapterId) {
                this.readChapterId = readChapterId;
            }

            public String getReadChapterName() {
                return readChapterName;
            }

            public void setReadChapterName(String readChapterName) {
                this.readChapterName = readChapterName;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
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

            public Object getLatestChapterId() {
                return latestChapterId;
            }

            public void setLatestChapterId(Object latestChapterId) {
                this.latestChapterId = latestChapterId;
            }

            public String getLatestChapterName() {
                return latestChapterName;
            }

            public void setLatestChapterName(String latestChapterName) {
                this.latestChapterName = latestChapterName;
            }

            public Object getFirstClassify() {
                return firstClassify;
            }

            public void setFirstClassify(Object firstClassify) {
                this.firstClassify = firstClassify;
            }

            public Object getFirstClassifyName() {
                return firstClassifyName;
            }

            public void setFirstClassifyName(Object firstClassifyName) {
                this.firstClassifyName = firstClassifyName;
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

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getEndState() {
                return endState;
            }

            /**
             * Only "1" gives true; null, "0" or any other text gives false, and TextUtils.equals
             * does not throw on null.
             */
            public boolean isEnd() {
                return TextUtils.equals("1", endState);
            }

            public void setEndState(String endState) {
                this.endState = endState;
            }

            public String getLatestUpdateTime() {
                return latestUpdateTime;
            }

            public void setLatestUpdateTime(String latestUpdateTime) {
                this.latestUpdateTime = latestUpdateTime;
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

            public Object getBookIdList() {
                return bookIdList;
            }

            public void setBookIdList(Object bookIdList) {
                this.bookIdList = bookIdList;
            }

            /**
             * 是否是添加按钮功能
             *
             * @return 是否是添加按钮功能
             */
            public boolean isBtnAdd() {
                // -100 is the marker value: a row built as new BookRackListBean(-100) returns true
                // and any other bookId returns false, so a real book with id -100 would also read
                // as the add button.
                return bookId == -100;
            }

            /**
             * 版权类型不为 "4" 的作品
             */
            public boolean isLocal() {
                return !TextUtils.equals(copyright, "4");
            }

            @Override
            public String toString() {
                // Lists all 25 fields, wrapping String values in single quotes and leaving int and
                // Object values bare. Nulls print as null, and notes appears before endState,
                // unlike the order in which the fields are declared.
                return "BookRackListBean{" +
                        "rackId=" + rackId +
                        ", cmUserId=" + cmUserId +
                        ", bookId=" + bookId +
                        ", latestReadTime='" + latestReadTime + '\'' +
                        ", createTime=" + createTime +
                        ", updateTime=" + updateTime +
                        ", isDelete=" + isDelete +
                        ", readChapterId=" + readChapterId +
                        ", readChapterName='" + readChapterName + '\'' +
                        ", bookName='" + bookName + '\'' +
                        ", authorId=" + authorId +
                        ", authorName='" + authorName + '\'' +
                        ", latestChapterId=" + latestChapterId +
                        ", latestChapterName='" + latestChapterName + '\'' +
                        ", firstClassify=" + firstClassify +
                        ", firstClassifyName=" + firstClassifyName +
                        ", imgUrl='" + imgUrl + '\'' +
                        ", blurryImgUrl='" + blurryImgUrl + '\'' +
                        ", notes='" + notes + '\'' +
                        ", endState='" + endState + '\'' +
                        ", latestUpdateTime='" + latestUpdateTime + '\'' +
                        ", wordCount=" + wordCount +
                        ", chapterCount=" + chapterCount +
                        ", bookIdList=" + bookIdList +
                        ", copyright='" + copyright + '\'' +
                        '}';
            }
        }
    }
}
