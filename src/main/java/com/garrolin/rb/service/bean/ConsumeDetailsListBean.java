/*
 * Holds the decoded chapter lines of one order. DataBean wraps the list, and each ListBean gives a
 * chapter name and the two ints charged for it. Values are stored and returned as they are,
 * reading null or 0 when never set.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of order/consume/details/list: the chapters of one order.
 */
public class ConsumeDetailsListBean extends RbSuccessBean {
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
         * Null when never set. The getter returns the stored list without copying it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String chapterName;
            /**
             * currencyCount and couponCount are kept apart. An order's total of either one is the
             * sum over this list, which the caller has to compute: chapters at 5 and 7 give 12.
             */
            private int currencyCount;
            private int couponCount;

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public int getCurrencyCount() {
                return currencyCount;
            }

            public void setCurrencyCount(int currencyCount) {
                this.currencyCount = currencyCount;
            }

            public int getCouponCount() {
                return couponCount;
            }

            public void setCouponCount(int couponCount) {
                this.couponCount = couponCount;
            }
        }
    }
}
