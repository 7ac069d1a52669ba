package com.garrolin.rb.ui.widget;

/**
 * Callbacks of PullToRefreshRecyclerView.
 */
public interface OnRefreshListener {
    /**
     * The list was pulled down at its top; end it with refreshComplete().
     */
    void onRefresh();

    /**
     * A refresh was not completed in time and was ended by the list.
     */
    void onRefreshTimeOut();

    /**
     * A load of more items was not completed in time and was ended by the list.
     */
    void onLoadMoreTimeOut();
}
