/*
 * Holds one response envelope as three plain fields with getters and setters; callers check the
 * code before relying on data.
 */
package com.garrolin.rb.libbase.http.entity;

/**
 * Gen-2 response envelope {code, msg, data}; code 200 or 0 is success.
 */
public class ServerResult<T> {
    private int code;
    private String msg;
    /**
     * Stays null until setData is called.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
