// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app from its
// callers: only the members the app calls, handed on to the served SmartRefreshLayout 2.x
// (io.github.scwang90 refresh-layout-kernel / refresh-header-material / refresh-footer-ball 2.0.6).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The 2.x SmartRefreshLayout (pull to refresh, pull up to load more, finishRefresh/finishLoadMore,
 * setEnableRefresh/setEnableLoadMore, setRefreshFooter) that also takes the 1.x listeners; they
 * are called with this layout as their 1.x RefreshLayout. A layout given no header or footer (as a
 * child or by setRefreshHeader/setRefreshFooter) gets a MaterialHeader and a BallPulseFooter when it
 * is attached, since the 2.x kernel has none of its own and cannot refresh or load more without.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        if (getRefreshHeader() == null) setRefreshHeader(new MaterialHeader(getContext()));
        if (getRefreshFooter() == null) setRefreshFooter(new BallPulseFooter(getContext()));
        super.onAttachedToWindow();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }
}
