/*
 * Gives the answer a data holder, but DataBean declares no fields, so only what the base class
 * keeps can be used. getData may also return null.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of read/getUserReaderTime.
 */
public class ReadGetUserReaderTimeBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
