// Stand-in for the QQ SDK (com.tencent.tauth), written for this app from its callers:
// createInstance, isSessionValid, getAppId, getOpenId, getQQToken, login, onActivityResultData.
// QQ is never installed here: login reports an error and no session ever exists.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

/** QQ login entry without QQ: every login ends in onError "QQ is not installed". */
public class Tencent {

    /** Code of the "QQ is not installed" error. */
    public static final int ERROR_NOT_INSTALLED = -6;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public String getAppId() {
        return token.getAppId();
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Logs, and reports on the main thread, that QQ is not installed; returns that error code. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        Log.w("Tencent", "login: QQ is not installed");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                    new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null)));
        }
        return ERROR_NOT_INSTALLED;
    }

    /** Results of QQ's activities; none is ever started here, so nothing is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
