/*
 * Wraps the Account of the account request under the accountInfo key; null until set.
 */
package com.garrolin.rb.server.entity;

/**
 * Payload of account/getAccountByUser.
 */
public class AccountResult {
    private Account accountInfo;

    public Account getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(Account accountInfo) {
        this.accountInfo = accountInfo;
    }
}
