package com.garrolin.rb.libbase.ui.controlview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the search pages: the user cannot swipe between them; they change through setCurrentItem.
 */
public class ViewPageNoHScroll extends ViewPager {

    public ViewPageNoHScroll(Context context) {
        super(context);
    }

    public ViewPageNoHScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches go to the page's own views.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
