/*
 * Holds the user's decoded balances. DataBean wraps one AccountInfoBean with the currency and
 * coupon balances, both kept as strings. Arithmetic needs parsing by the caller, for example
 * Integer.parseInt("120") gives 120.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of account/getAccountByUser: the user's balances.
 */
public class GetAccountByUserBean extends RbSuccessBean {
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
         * Null when never set, so each balance is reached only after two null checks.
         */
        private AccountInfoBean accountInfo;

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        public static class AccountInfoBean {
            /**
             * Numbers as text.
             */
            private String currencyBalance;
            /**
             * Same text form as the currency balance. Integer.parseInt on null or an empty string
             * throws NumberFormatException, so check before parsing.
             */
            private String couponBalance;

            public String getCurrencyBalance() {
                return currencyBalance;
            }

            public void setCurrencyBalance(String currencyBalance) {
                this.currencyBalance = currencyBalance;
            }

            public String getCouponBalance() {
                return couponBalance;
            }

            public void setCouponBalance(String couponBalance) {
                this.couponBalance = couponBalance;
            }
        }
    }
}
