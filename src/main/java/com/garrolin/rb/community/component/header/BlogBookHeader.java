/*
 * A fixed header that inflates header_blog_book through BaseView. It binds no views and adds no
 * behavior, since initView is empty.
 */
package com.garrolin.rb.community.component.header;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class BlogBookHeader extends BaseView {
    public BlogBookHeader(Context context) {
        this(context, null);
    }

    public BlogBookHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass a null AttributeSet and style 0 down to this one.
     */
    public BlogBookHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_blog_book;
    }

    @Override
    protected void initView() {
    }
}
