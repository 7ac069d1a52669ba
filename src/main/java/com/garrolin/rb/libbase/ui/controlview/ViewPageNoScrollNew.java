package com.garrolin.rb.libbase.ui.controlview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the gift dialog tabs: swiping is off, the tabs switch pages through setCurrentItem.
 */
public class ViewPageNoScrollNew extends ViewPager {

    public ViewPageNoScrollNew(Context context) {
        super(context);
    }

    public ViewPageNoScrollNew(Context context, AttributeSet attrs) {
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
