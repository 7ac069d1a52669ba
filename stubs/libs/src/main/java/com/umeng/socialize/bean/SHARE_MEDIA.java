// Stand-in for Umeng share (com.umeng.socialize), written for this app from its callers: the
// platforms the app shares to.
package com.umeng.socialize.bean;

/** Share platforms. */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
