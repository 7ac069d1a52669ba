// Stand-in for the OpenInstall SDK (com.fm.openinstall), written for this app from its callers:
// init, getWakeUp, reportRegister, reportEffectPoint. No network and no attribution service:
// it records nothing and reports no wake-up.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fm.openinstall.listener.AppWakeUpAdapter;

/** Install attribution without a service behind it. */
public final class OpenInstall {

    private static final String TAG = "OpenInstall";

    private OpenInstall() {
    }

    /** Nothing to set up without the service. */
    public static void init(Context context) {
    }

    /**
     * Whether {@code intent} was a wake-up link; none is recognised without the service, so the
     * adapter is never called and the answer is false.
     */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static void reportRegister() {
        Log.d(TAG, "reportRegister (not sent: no attribution service)");
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
        Log.d(TAG, "reportEffectPoint " + pointId + "=" + pointValue + " (not sent: no attribution service)");
    }
}
