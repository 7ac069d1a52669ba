package com.garrolin.rb.libbase.manager;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;

/**
 * The login token, kept in Hawk. An empty token means logged out; getToken() never returns null,
 * because the request interceptors compare it with "".
 */
public class TokenManager {
    public static final String TOKEN = "token";

    private static volatile TokenManager sInstance;

    public static TokenManager getInstance() {
        if (sInstance == null) {
            synchronized (TokenManager.class) {
                if (sInstance == null) {
                    sInstance = new TokenManager();
                }
            }
        }
        return sInstance;
    }

    public String getToken() {
        String token = Hawk.get(TOKEN, "");
        return token == null ? "" : token;
    }

    /**
     * A null or empty token logs the user out.
     */
    public void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            clearToken();
        } else {
            Hawk.put(TOKEN, token);
        }
    }

    public void clearToken() {
        Hawk.delete(TOKEN);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Opens the login screen.
     */
    public void goLogin() {
        ARouter.getInstance().build("/user/rblogin").navigation();
    }
}
