/*
 * Holds the account figures for reading: coin and coupon balances as integers, the VIP discount
 * and level, and three further counts. It has no logic beyond getters and setters.
 */
package com.garrolin.rb.server.entiity.reading;

/**
 * The user's balances and VIP discount (account/getVipDiscount, under accountInfo).
 */
public class ReadAccount {
    /**
     * Unlike Account, which keeps the same balances as text, these are ints and read as 0 until
     * set.
     */
    private int currencyBalance;
    private int couponBalance;
    /**
     * The price factor as text, for example "0.85".
     */
    private String discount;
    /**
     * "0" for a user without VIP.
     */
    private String vipLevelCode;
    private String vipLevelName;
    private int monthCount;
    private int dayCount;
    /**
     * Monthly tickets the book can still take from the user this month.
     */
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

    /**
     * Text, so it has to be parsed before use: with "0.85", a price of 100 becomes 85.
     */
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

    /**
     * An int that reads as 0 until set.
     */
    public int getQuotaCount() {
        return quotaCount;
    }

    public void setQuotaCount(int quotaCount) {
        this.quotaCount = quotaCount;
    }
}
