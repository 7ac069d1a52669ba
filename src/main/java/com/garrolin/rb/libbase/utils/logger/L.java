/*
 * Writes error logs to Logcat only while ZLog.isDebug is true. Otherwise both overloads do
 * nothing.
 */
package com.garrolin.rb.libbase.utils.logger;

import android.util.Log;

import com.garrolin.rb.libbase.utils.ZLog;

/**
 * Error logging that is silent unless ZLog.isDebug is set.
 */
public class L {

    public static void e(String tag, String msg) {
        if (ZLog.isDebug) {
            // String.valueOf turns a null msg into "null", so the log call always gets text.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable throwable) {
        if (ZLog.isDebug) {
            Log.e(tag, String.valueOf(throwable), throwable);
        }
    }
}
