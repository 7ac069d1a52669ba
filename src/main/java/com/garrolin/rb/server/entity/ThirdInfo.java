package com.garrolin.rb.server.entity;

/**
 * The accounts bound to the user (user/getUserOtherAccount, under otherAccount).
 */
public class ThirdInfo {
    /**
     * null or empty when no phone is bound.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
