/*
 * Describes the outside accounts bound to the current user, with phone, WeChat and QQ entries
 * alongside an oid. All four are strings stored and returned without checks, so a caller must
 * handle null in any of them before deciding what to show as bound.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of user/getUserOtherAccount: the accounts bound to the user.
 */
public class UserOtherAccountBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OtherAccountBean otherAccount;

        public OtherAccountBean getOtherAccount() {
            return otherAccount;
        }

        public void setOtherAccount(OtherAccountBean otherAccount) {
            this.otherAccount = otherAccount;
        }

        public static class OtherAccountBean {
            /**
             * oid is carried with the accounts, but nothing here gives it a meaning; it is only
             * stored and returned.
             */
            private String oid;
            /**
             * null when nothing is bound.
             */
            private String phone;
            private String wechat;
            private String qq;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }
        }
    }
}
