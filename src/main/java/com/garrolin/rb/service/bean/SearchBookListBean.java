/*
 * Carries one page of search hits. Each hit is a book with id, name, author, cover, notes, first
 * category name and word count. Every field except keySearchWord comes from the response.
 * keySearchWord is local state on the same object, so each newly parsed page holds null there
 * until the caller sets it again on every entry.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of book/searchBookList: one page of found books.
 */
public class SearchBookListBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The hits are held as a list, which is null when never set.
         */
        private List<EsBookListBean> esBookList;

        public List<EsBookListBean> getEsBookList() {
            return esBookList;
        }

        public void setEsBookList(List<EsBookListBean> esBookList) {
            this.esBookList = esBookList;
        }

        public static class EsBookListBean {
            /**
             * bookId is a boxed Integer and may be null. Unboxing a null value throws, so check it
             * before passing it where an int is needed.
             */
            private Integer bookId;
            private String bookName;
            private String authorName;
            private String imgUrl;
            private String notes;
            private String firstClassifyName;
            /**
             * wordCount is an int, so a book without one reads 0. Any formatting of the number is
             * left to the caller.
             */
            private int wordCount;
            /**
             * The searched words, set by the screen to mark them in the result.
             */
            private String keySearchWord;

            public Integer getBookId() {
                return bookId;
            }

            public void setBookId(Integer bookId) {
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

            public String getKeySearchWord() {
                return keySearchWord;
            }

            public void setKeySearchWord(String keySearchWord) {
                this.keySearchWord = keySearchWord;
            }
        }
    }
}
