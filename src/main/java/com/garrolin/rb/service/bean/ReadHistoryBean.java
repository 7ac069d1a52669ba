package com.garrolin.rb.service.bean;

import android.text.TextUtils;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of readrecord/getUserReadRecordList: one page of the reading history.
 */
public class ReadHistoryBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set. Check it before iterating, because a null list and an empty page are not
         * the same value here.
         */
        private List<ReadRecordListBean> readRecordList;

        public List<ReadRecordListBean> getReadRecordList() {
            return readRecordList;
        }

        public void setReadRecordList(List<ReadRecordListBean> readRecordList) {
            this.readRecordList = readRecordList;
        }

        public static class ReadRecordListBean {
            /**
             * The numeric ids are primitive int rather than Integer, so an id that was never set
             * reads as 0.
             */
            private int recordId;
            private int bookId;
            private String bookName;
            /**
             * The author's name.
             */
            private String nickName;
            private String imgUrl;
            private String copyright;
            private int readChapterId;
            /**
             * readChapterId and readChapterName describe the same chapter but are set
             * independently, and nothing here checks that they agree.
             */
            private String readChapterName;
            /**
             * "0" when the book is not on the shelf.
             */
            private String isRack;

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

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

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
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

            public String getIsRack() {
                return isRack;
            }

            public void setIsRack(String isRack) {
                this.isRack = isRack;
            }

            /**
             * One of the app's own books, not one of the K17 SDK (copyright "4").
             */
            public boolean isLocal() {
                return !TextUtils.equals(copyright, "4");
            }
        }
    }
}
