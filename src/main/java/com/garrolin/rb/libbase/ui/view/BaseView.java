package com.garrolin.rb.libbase.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Compound view for headers, footers and list parts: inflates getLayoutId() into itself, binds
 * the children, then calls initView and initListener, all within the constructor; a view whose
 * constructor sets the fields initView reads (isInitOnAttach) has them called when first attached.
 */
public abstract class BaseView extends FrameLayout {
    private boolean mInitialised;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        if (!isInitOnAttach()) {
            init();
        }
    }

    protected boolean isInitOnAttach() {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mInitialised) {
            init();
        }
    }

    private void init() {
        mInitialised = true;
        initView();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initListener() {
    }
}
