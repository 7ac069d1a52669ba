/*
 * Holds the category list from the classify request: data wraps a list of entries, and each entry
 * has an id, a name and a client-side selection mark. The id and name come from the answer, while
 * isClickState changes only through setClickState, so a tab screen can mark one entry as chosen
 * and later read that mark back.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of classify/getBookClassifyListByParams: the book categories.
 */
public class BookClassifyGetBookClassifyListByParamsBean extends RbSuccessBean {
    /**
     * Null when the answer has no data; getData returns it unchanged.
     */
    private BookClassifyGetBookClassifyListByParamsDataBean data;

    public BookClassifyGetBookClassifyListByParamsDataBean getData() {
        return data;
    }

    public void setData(BookClassifyGetBookClassifyListByParamsDataBean data) {
        this.data = data;
    }

    public static class BookClassifyGetBookClassifyListByParamsDataBean {
        private List<BookClassifyGetBookClassifyListByParamsListBean> list;

        public List<BookClassifyGetBookClassifyListByParamsListBean> getList() {
            return list;
        }

        public void setList(List<BookClassifyGetBookClassifyListByParamsListBean> list) {
            this.list = list;
        }

        /**
         * One category tab; classifyId is a string here, unlike the int ids in the book beans.
         */
        public static class BookClassifyGetBookClassifyListByParamsListBean {
            private String classifyId;
            private String classifyName;
            /**
             * Selection mark of the category tab; not sent by the server.
             */
            private boolean isClickState;

            public String getClassifyId() {
                return classifyId;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            /**
             * Starts false for every entry, since a boolean field defaults to false. Nothing here
             * clears the other entries when one is set, so keeping only one tab selected is up to
             * the caller.
             */
            public boolean isClickState() {
                return isClickState;
            }

            public void setClickState(boolean clickState) {
                isClickState = clickState;
            }
        }
    }
}
