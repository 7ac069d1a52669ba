/*
 * Carries the books recommended alongside a given book, each reduced to id, name and cover image
 * URL. The list sits under data.recommendBookList, and either level may be null, so check both
 * before use.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of recommend/getRecommendBookListByBookId.
 */
public class RecommendBookListByBookIdBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecommendBookListBean> recommendBookList;

        public List<RecommendBookListBean> getRecommendBookList() {
            return recommendBookList;
        }

        public void setRecommendBookList(List<RecommendBookListBean> recommendBookList) {
            this.recommendBookList = recommendBookList;
        }

        public static class RecommendBookListBean {
            /**
             * bookId is a primitive int, so a missing id reads as 0 rather than null and cannot be
             * told apart from a real 0.
             */
            private int bookId;
            private String bookName;
            /**
             * imgUrl is passed on as given, and nothing here checks that it is a URL.
             */
            private String imgUrl;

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

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
