/*
 * Extends NestedScrollView only to pass each scroll change, with its new and old offsets, to one
 * optional listener; with none set it scrolls as usual.
 */
package com.garrolin.rb.libbase.ui.controlview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that reports every scroll change to a ScrollViewListener, e.g. to show a title bar
 * once the header has scrolled away.
 */
public class MyScrollView extends NestedScrollView {
    /**
     * Only one listener is kept: setting another replaces it, and null stops reporting.
     */
    private ScrollViewListener scrollViewListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Runs the base handling first, so the listener is told after the view has processed the
        // move.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
