/*
 * Holds the decoded login result. DataBean wraps a UserInfoBean whose only field is the token
 * string. Reading it takes getData().getUserInfo().getToken(), with a null check at each step.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of the login/* calls: the token of the logged-in user.
 */
public class LoginPhoneBean extends RbSuccessBean {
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
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean {
            /**
             * Stored exactly as given; nothing here checks it.
             */
            private String token;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
