/*
 * Forwards each scroll change from NestedScrollView to one optional listener, after the base class
 * has handled it.
 */
package com.garrolin.rb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports every scroll change, with the view and the new and old scroll
 * positions, to one listener.
 */
public class MyNestedScrollView extends NestedScrollView {
    private OnScrollListener onScrollListener;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first, so NestedScrollView's own handling comes before the
        // listener's.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    /**
     * Positions are in px, new before old, in the order onScrollChanged receives them.
     */
    public interface OnScrollListener {
        void onScroll(MyNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
