/*
 * Names the load-more row's layout and its loading, failed and ended views for the adapter's
 * LoadMoreView.
 */
package com.garrolin.rb.libbase.ui.adapter;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.garrolin.rb.libbase.R;

/**
 * The app's load-more row (layout custom_load_view).
 */
public class CustomLoadView extends LoadMoreView {

    /**
     * The three ids below must all exist inside this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.custom_load_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.custom_load_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.custom_load_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.custom_load_end;
    }
}
