package com.garrolin.rb.libbase.utils;

import android.content.Context;

/**
 * Reads the code of a Gen-1 answer for a dead login. Callers clear the token and open the login
 * screen when the result is TOKEN_INVALID.
 */
public class ClearTokenUtils {
    /**
     * The server's code for a missing or expired token.
     */
    public static final String CODE_TOKEN_INVALID = "402";
    public static final int TOKEN_INVALID = 3;
    public static final int TOKEN_VALID = 0;

    public static int cleanToken(Context context, String code, String msg) {
        if (CODE_TOKEN_INVALID.equals(code)) {
            return TOKEN_INVALID;
        }
        return TOKEN_VALID;
    }
}
