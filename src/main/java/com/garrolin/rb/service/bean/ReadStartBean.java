/*
 * Holds the single value a reading start yields, the readId string. getData is null until set, so
 * check it before taking the id.
 */
package com.garrolin.rb.service.bean;

import com.garrolin.rb.libbase.bean.RbSuccessBean;

/**
 * Answer of read/start.
 */
public class ReadStartBean extends RbSuccessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Sent back with read/end.
         */
        private String readId;

        public String getReadId() {
            return readId;
        }

        public void setReadId(String readId) {
            this.readId = readId;
        }
    }
}
