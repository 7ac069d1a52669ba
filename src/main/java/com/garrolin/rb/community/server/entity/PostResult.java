/*
 * Carries the publish response flag isSensitive as text.
 */
package com.garrolin.rb.community.server.entity;

import android.text.TextUtils;

public class PostResult {
    private String isSensitive;

    public String getIsSensitive() {
        return isSensitive;
    }

    public void setIsSensitive(String isSensitive) {
        this.isSensitive = isSensitive;
    }

    /**
     * True only when isSensitive is exactly "1"; null or any other value gives false.
     */
    public boolean isFoul(){
        return TextUtils.equals(isSensitive,"1");
    }
}
