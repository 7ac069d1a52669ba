// Stand-in for the QQ SDK (com.tencent.connect), written for this app from its callers:
// new UserInfo(context, token).getUserInfo(listener). Without QQ there is no session to read.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Reads the QQ user's profile; reports an error, as there is never a logged-in session. */
public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                new UiError(-1, "not logged in to QQ", "no session for app " + token.getAppId())));
    }
}
