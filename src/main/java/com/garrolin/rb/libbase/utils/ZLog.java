package com.garrolin.rb.libbase.utils;

/**
 * Switch for the app's own logging (L); BaseApplication turns it on.
 */
public class ZLog {
    public static boolean isDebug = false;
}
