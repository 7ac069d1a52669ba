// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth), written for this app from its
// callers: the one-key login page type the app watches for. One-key login is unavailable here,
// so this page, if ever started, closes at once.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;

/** The one-key login page; nothing to show without the carrier service. */
public class LoginAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
