/*
 * Holds one page of recharge history. Each row has the currency credited, the amount paid and the
 * recharge time as text. The amount is a double counted in cents, so showing it in whole units
 * means dividing by 100; for example, 600.0 becomes 6.00.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

import java.util.List;

/**
 * Answer of order/recharge/list: one page of the user's recharges.
 */
public class RechargeListBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * currencyCount is an int while amount is a double, so the two need different
             * formatting. Both read 0 when never set.
             */
            private int currencyCount;
            /**
             * Paid amount in cents.
             */
            private double amount;
            /**
             * rechargeTime stays as the text the server sends, and no parsing happens here.
             */
            private String rechargeTime;

            public int getCurrencyCount() {
                return currencyCount;
            }

            public void setCurrencyCount(int currencyCount) {
                this.currencyCount = currencyCount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getRechargeTime() {
                return rechargeTime;
            }

            public void setRechargeTime(String rechargeTime) {
                this.rechargeTime = rechargeTime;
            }
        }
    }
}
