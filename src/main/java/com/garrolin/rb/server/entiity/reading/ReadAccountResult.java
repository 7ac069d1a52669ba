/*
 * Wraps the account info returned by CommonApi.getAccount in one accountInfo field, which is null
 * until set.
 */
package com.garrolin.rb.server.entiity.reading;

public class ReadAccountResult {
    private ReadAccount accountInfo;

    public ReadAccount getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(ReadAccount accountInfo) {
        this.accountInfo = accountInfo;
    }
}
