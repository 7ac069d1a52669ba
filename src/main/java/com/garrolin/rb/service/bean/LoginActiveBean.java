/*
 * Extends RbSuccessBean with one data payload whose only field is the String isFirst.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

public class LoginActiveBean extends RbSuccessBean {
    private LoginActiveDataBean data;

    public LoginActiveDataBean getData() {
        return data;
    }

    public void setData(LoginActiveDataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing instance, as in bean.new
     * LoginActiveDataBean().
     */
    public class LoginActiveDataBean{

        private String isFirst;

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }
    }
}
