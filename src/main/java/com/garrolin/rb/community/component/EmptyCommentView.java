/*
 * A placeholder view with no logic of its own: it gives view_comment_empty to the base class
 * through getLayoutId and leaves initView empty, so everything it shows comes from that layout.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class EmptyCommentView extends BaseView {

    public EmptyCommentView(Context context) {
        this(context, null);
    }

    public EmptyCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_comment_empty;
    }

    @Override
    protected void initView() {

    }
}
