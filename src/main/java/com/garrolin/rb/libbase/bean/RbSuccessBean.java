/*
 * Code and message of a response, extended by beans that add their data. isSuccess puts the
 * literal first, so a null code gives false instead of throwing, and a padded value such as "200 "
 * also counts as a failure.
 */
package com.garrolin.rb.libbase.bean;

/**
 * Gen-1 response base: code is a string, "200" on success.
 */
public class RbSuccessBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return "200".equals(code);
    }
}
