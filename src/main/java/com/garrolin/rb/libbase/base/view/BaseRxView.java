package com.garrolin.rb.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BaseView for the follow buttons and rank badges; they use only the BaseView hooks.
 */
public abstract class BaseRxView extends BaseView {

    public BaseRxView(Context context) {
        this(context, null);
    }

    public BaseRxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
