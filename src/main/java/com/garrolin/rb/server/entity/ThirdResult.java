/*
 * Wraps one ThirdInfo under otherAccount, which stays null until set.
 */
package com.garrolin.rb.server.entity;

public class ThirdResult {
    private ThirdInfo otherAccount;

    public ThirdInfo getOtherAccount() {
        return otherAccount;
    }

    public void setOtherAccount(ThirdInfo otherAccount) {
        this.otherAccount = otherAccount;
    }
}
