// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app from its
// callers: only the members the app calls, handed on to the served SmartRefreshLayout 2.x
// (io.github.scwang90 refresh-layout-kernel / refresh-header-material / refresh-footer-ball 2.0.6).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Footer with three pulsing balls (the 2.x BallPulseFooter) taking a 1.x SpinnerStyle.
 */
public class BallPulseFooter extends com.scwang.smart.refresh.footer.BallPulseFooter {
    public BallPulseFooter(Context context) {
        super(context);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        super.setSpinnerStyle(style.toSmart());
        return this;
    }
}
