/*
 * Holds one decoded page of the user's coupons. DataBean wraps the list, and each ListBean records
 * how the coupon was given, its balance and total amount, its end time and its status code. The
 * codes stay strings, so checks compare text, and a field never set reads null or 0.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of coupon/findList: one page of the user's coupons.
 */
public class CouponFindListBean extends RbSuccessBean {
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
         * Null when never set. The getter returns the same list instance that was set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * "1" given by the system, "2" with a recharge, "3" by an activity.
             */
            private String sendType;
            /**
             * balance and totalAmount are independent ints, and nothing here relates one to the
             * other.
             */
            private int balance;
            private int totalAmount;
            /**
             * The end time stays the text given; nothing here parses or compares it.
             */
            private String effectEndTime;
            /**
             * "1" usable.
             */
            private String couponStatus;

            public String getSendType() {
                return sendType;
            }

            public void setSendType(String sendType) {
                this.sendType = sendType;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(int totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getEffectEndTime() {
                return effectEndTime;
            }

            public void setEffectEndTime(String effectEndTime) {
                this.effectEndTime = effectEndTime;
            }

            /**
             * Test the status with "1".equals(getCouponStatus()), which gives false rather than
             * throwing when the status is null.
             */
            public String getCouponStatus() {
                return couponStatus;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }
        }
    }
}
