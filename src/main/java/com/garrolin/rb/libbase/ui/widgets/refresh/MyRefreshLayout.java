package com.garrolin.rb.libbase.ui.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh container (SmartRefreshLayout 2.x, whose listeners the callers pass as
 * lambdas), with a header and a footer when its layout gives none.
 */
public class MyRefreshLayout extends SmartRefreshLayout {

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        if (getRefreshHeader() == null) setRefreshHeader(new MaterialHeader(getContext()));
        if (getRefreshFooter() == null) setRefreshFooter(new BallPulseFooter(getContext()));
        super.onAttachedToWindow();
    }
}
