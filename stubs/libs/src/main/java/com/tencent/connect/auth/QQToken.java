// Stand-in for the QQ SDK (com.tencent.connect), written for this app from its callers: the
// session token Tencent.getQQToken() returns.
package com.tencent.connect.auth;

/** App id plus the session's open id and access token (both null: no session). */
public class QQToken {

    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
