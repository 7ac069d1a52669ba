package com.garrolin.rb.libbase.bean;

/**
 * Answer of the older user endpoints (send code, forget password, head upload): a numeric code,
 * 10000 on success, and a message.
 */
public class SucessBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
