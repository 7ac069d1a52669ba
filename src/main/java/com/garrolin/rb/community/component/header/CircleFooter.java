/*
 * Footer for a circle that only supplies its layout resource to BaseView, which inflates it. It
 * holds no data, state or click handling of its own.
 */
package com.garrolin.rb.community.component.header;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.view.BaseView;

/**
 * 圈子底部
 *
 */
public class CircleFooter extends BaseView {

    public CircleFooter(Context context) {
        this(context, null);
    }

    public CircleFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This layout id is all that BaseView needs from this class, and initView has nothing to set
     * up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.foot_circle;
    }

    @Override
    protected void initView() {

    }

}
