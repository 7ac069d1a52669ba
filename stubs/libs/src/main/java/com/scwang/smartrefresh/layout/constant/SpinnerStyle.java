// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app from its
// callers: only the members the app calls, handed on to the served SmartRefreshLayout 2.x
// (io.github.scwang90 refresh-layout-kernel / refresh-header-material / refresh-footer-ball 2.0.6).
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while it is pulled out; each 1.x style names its 2.x counterpart.
 */
public enum SpinnerStyle {
    Scale(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);

    private final com.scwang.smart.refresh.layout.constant.SpinnerStyle style;

    SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle style) {
        this.style = style;
    }

    public com.scwang.smart.refresh.layout.constant.SpinnerStyle toSmart() {
        return style;
    }
}
