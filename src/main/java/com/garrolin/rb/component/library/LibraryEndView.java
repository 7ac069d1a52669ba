/*
 * A fixed view that inflates view_library_end and has no data or behavior of its own, since its
 * initView is empty.
 */
package com.garrolin.rb.component.library;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class LibraryEndView extends BaseView {
    public LibraryEndView(Context context) {
        // Both shorter constructors delegate to the three-argument one, passing null attributes
        // and style 0.
        this(context, null);
    }

    public LibraryEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LibraryEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_end;
    }
}
