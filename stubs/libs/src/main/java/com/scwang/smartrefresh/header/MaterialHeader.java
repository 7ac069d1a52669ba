// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app from its
// callers: only the members the app calls, handed on to the served SmartRefreshLayout 2.x
// (io.github.scwang90 refresh-layout-kernel / refresh-header-material / refresh-footer-ball 2.0.6).
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Material spinner header of 2.x (setColorSchemeColors etc. come from there) under its 1.x
 * name, so layouts and bindings that name the 1.x class find it.
 */
public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {
    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
