/*
 * Holds one decoded page of a rank. DataBean wraps the list, and each RankListBean describes one
 * book by id, name, author, image url and notes. Items keep the order they were set in, and
 * nothing here sorts them. Fields never set read null, or 0 for the id.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of rank/getRankList: one page of a rank.
 */
public class GetRankListBean extends RbSuccessBean {
    /**
     * Null until setData is called.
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
         * Null when never set. The getter returns the same list instance, not a copy.
         */
        private List<RankListBean> rankList;

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        public static class RankListBean {
            /**
             * The only numeric field; it reads 0 when never set.
             */
            private int bookId;
            private String bookName;
            private String authorName;
            private String imgUrl;
            /**
             * Free text stored as given; nothing here parses it.
             */
            private String notes;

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
        }
    }
}
