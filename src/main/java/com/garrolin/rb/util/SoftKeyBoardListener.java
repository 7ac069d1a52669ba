/*
 * Adds one global layout listener to the decor view at construction. On each layout pass, the
 * window's visible frame height is compared with the stored height. Only changes larger than
 * MIN_KEYBOARD_HEIGHT reach the listener and update the stored height; smaller changes leave it
 * untouched.
 */
package com.garrolin.rb.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's visible height to tell when the soft keyboard opens or closes: a drop of
 * more than 200 px counts as the keyboard showing, a rise of more than 200 px as it hiding. The
 * listener gets the keyboard's height.
 */
public class SoftKeyBoardListener {
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Visible height at the last reported change. It is 0 until the first layout pass, which only
     * records a height.
     */
    private int rootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the starting height; no callback is made.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // A drop beyond 200 px: going from 1800 to 1100 reports a 700 px keyboard and
                // stores 1100 as the new height.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // A rise beyond 200 px: going from 1100 back to 1800 reports 700 as hidden.
                // Changes of 200 px or less do nothing, not even update the stored height.
                if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
