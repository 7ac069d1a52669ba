/*
 * Holds one decoded page of spending records. The outer class adds a data field to RbSuccessBean,
 * DataBean wraps the list, and each ListBean is one order with its book name, remark, time, two
 * amounts, type code and buy count. The classes only store and return values and do no checking or
 * conversion. A field that is never set reads as null for object types and 0 for ints.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of order/consume/list: one page of the user's spending.
 */
public class ConSumeListBean extends RbSuccessBean {
    /**
     * Null until setData is called, so a caller has to check getData() before reaching the list.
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
         * Null when never set. The getter returns the stored list itself, not a copy, so changes
         * made through it are seen by every holder.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int orderId;
            private String bookName;
            private String remark;
            /**
             * Kept as the text given; nothing here parses it or checks its format.
             */
            private String consumeTime;
            /**
             * currencyCount and couponCount are separate ints, and nothing here adds them. An
             * order with 30 and 10 shows a combined 40 only if the caller sums the two.
             */
            private int currencyCount;
            private int couponCount;
            /**
             * "1" for bought chapters.
             */
            private String consumeType;
            private int buyCount;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getConsumeTime() {
                return consumeTime;
            }

            public void setConsumeTime(String consumeTime) {
                this.consumeTime = consumeTime;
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

            /**
             * Being a string, the type is tested by text. "1".equals(getConsumeType()) also
             * returns false on null instead of throwing.
             */
            public String getConsumeType() {
                return consumeType;
            }

            public void setConsumeType(String consumeType) {
                this.consumeType = consumeType;
            }

            /**
             * Plain int that reads 0 when never set.
             */
            public int getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }
        }
    }
}
