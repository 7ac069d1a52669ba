/*
 * Holds the user's coin and coupon balances as text, unlike ReadAccount, which keeps them as ints.
 */
package com.garrolin.rb.server.entity;

/**
 * The user's balances (account/getAccountByUser, under accountInfo).
 */
public class Account {
    /**
     * Numbers as text.
     */
    private String currencyBalance;
    /**
     * Text like currencyBalance, so it has to be parsed before any arithmetic; null until set.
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
