/*
 * Holds a decoded yes-or-no check with a reason. DataBean pairs a string flag with a message, both
 * null until set.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of notice/isJump.
 */
public class IsJumpBean extends RbSuccessBean {
    /**
     * Null until setData is called, so check it before reading the flag.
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
         * "1" when the commented thing still exists; otherwise msg says why not.
         */
        private String isJump;
        private String msg;

        /**
         * Compare with "1".equals(getIsJump()) so that a null flag reads as no.
         */
        public String getIsJump() {
            return isJump;
        }

        public void setIsJump(String isJump) {
            this.isJump = isJump;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
