package com.garrolin.rb.libbase.utils;

/**
 * Guards actions against repeated taps.
 */
public class NoDoubleClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when this tap may act: at least a second has passed since the last accepted tap, which
     * this one then becomes.
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * Forgets the last tap, so the next one is accepted.
     */
    public static synchronized void initLastClickTime() {
        lastClickTime = 0;
    }
}
