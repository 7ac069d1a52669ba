/*
 * Holds the per-paragraph comment counts of one answer as three nested lists. data holds an outer
 * list, each outer entry holds an inner list, and each inner entry pairs a paragraph index with
 * its count. Nothing is computed here, and every level is only filled through its setter, so a
 * reader walking the nesting must allow for null at each step.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of comment/getParagraphCommNumList: per chapter, the comment counts of its paragraphs.
 */
public class ParagraphCommNumListBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The outer entries are ListBeanX. The list is null until setList is called, so check it
     * before iterating.
     */
    public static class DataBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Both fields are int, so an entry whose setters were never called reads as paragraph
             * 0 with 0 comments.
             */
            public static class ListBean {
                private int paragraphIndex;
                /**
                 * Number of comments on the paragraph.
                 */
                private int total;

                public int getParagraphIndex() {
                    return paragraphIndex;
                }

                public void setParagraphIndex(int paragraphIndex) {
                    this.paragraphIndex = paragraphIndex;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }
        }
    }
}
