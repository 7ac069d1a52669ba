/*
 * Reports through data.isOpen whether automatic buying is on for one book. isAutoSubscribe turns
 * that string into a boolean.
 */
package com.garrolin.rb.service.bean;

import android.text.TextUtils;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of switch/isOpenSwitch.
 */
public class SwitchIsOpenSwitchBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String isOpen;

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        /**
         * "1" when paid chapters of the book are bought automatically.
         */
        public boolean isAutoSubscribe() {
            // Only the exact string "1" gives true; null, "0" and " 1" all give false.
            // TextUtils.equals accepts null here without throwing.
            return TextUtils.equals(isOpen, "1");
        }
    }
}
