/*
 * Holds the VIP discount answer in three nested levels: the outer bean's data, its accountInfo,
 * and inside that the balances, discount, VIP level and ticket counts. Callers reach any value
 * through getData().getAccountInfo(), and either step can be null when the answer lacks that part,
 * so each level needs a null check. No member computes anything; every method only stores or
 * returns a field.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of account/getVipDiscount: the user's balances and VIP discount.
 */
public class AccountGetVipDiscountBean extends RbSuccessBean {
    /**
     * Null until set; getData returns it unchanged, so callers check it before reading
     * accountInfo.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper whose only content is accountInfo.
     */
    public static class DataBean {
        private AccountInfoBean accountInfo;

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        public static class AccountInfoBean {
            /**
             * The two balances are plain ints, and an int field that is never set stays 0, so a 0
             * here cannot tell a missing value from an empty balance.
             */
            private int currencyBalance;
            private int couponBalance;
            /**
             * The price factor as text, "1" for none, for example "0.85".
             */
            private String discount;
            /**
             * "0" for a user without VIP.
             */
            private String vipLevelCode;
            /**
             * Display text kept beside vipLevelCode; the "0" no-VIP mark lives in the code, not in
             * this name.
             */
            private String vipLevelName;
            /**
             * Monthly and recommend tickets the user holds, and how many monthly tickets
             * the book can still take from the user this month.
             */
            private int monthCount;
            /**
             * Like the other int fields, dayCount and quotaCount read 0 when the answer leaves
             * them out.
             */
            private int dayCount;
            private int quotaCount;

            public int getCurrencyBalance() {
                return currencyBalance;
            }

            public void setCurrencyBalance(int currencyBalance) {
                this.currencyBalance = currencyBalance;
            }

            public int getCouponBalance() {
                return couponBalance;
            }

            public void setCouponBalance(int couponBalance) {
                this.couponBalance = couponBalance;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getVipLevelCode() {
                return vipLevelCode;
            }

            public void setVipLevelCode(String vipLevelCode) {
                this.vipLevelCode = vipLevelCode;
            }

            public String getVipLevelName() {
                return vipLevelName;
            }

            public void setVipLevelName(String vipLevelName) {
                this.vipLevelName = vipLevelName;
            }

            public int getMonthCount() {
                return monthCount;
            }

            public void setMonthCount(int monthCount) {
                this.monthCount = monthCount;
            }

            public int getDayCount() {
                return dayCount;
            }

            public void setDayCount(int dayCount) {
                this.dayCount = dayCount;
            }

            public int getQuotaCount() {
                return quotaCount;
            }

            public void setQuotaCount(int quotaCount) {
                this.quotaCount = quotaCount;
            }
        }
    }
}
