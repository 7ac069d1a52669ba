package com.garrolin.rb.libbase.utils;

import android.view.View;

/**
 * Click listener that passes at most one click per second to onLimitClick.
 */
public abstract class LimitOnClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onLimitClick(v);
        }
    }

    public abstract void onLimitClick(View v);
}
