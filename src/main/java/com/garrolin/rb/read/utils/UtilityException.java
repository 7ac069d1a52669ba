package com.garrolin.rb.read.utils;

import android.util.Log;

/**
 * Where the screens drop exceptions they recover from: each one is logged with its stack trace.
 */
public class UtilityException {
    private static final String TAG = "UtilityException";

    public static void catchException(Exception e) {
        if (e != null) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
