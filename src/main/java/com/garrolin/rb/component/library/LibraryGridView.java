/*
 * Shows a frame's recommended items as a two-column grid. The constructor keeps the frame and
 * listener, initView builds the grid and loads the items once the bound fields are set, and
 * refreshData later swaps in another frame's items.
 */
package com.garrolin.rb.component.library;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.adapter.library.LibraryAdapter;
import com.garrolin.rb.component.BaseLibraryView;
import com.garrolin.rb.component.listener.OnJumpListener;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.server.entiity.library.LibraryFrame;

/**
 * 书库-网格样式
 *
 */
public class LibraryGridView extends BaseLibraryView {

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter mAdapter;
    private LibraryFrame mFrame;

    public LibraryGridView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        mFrame = frame;
        onJumpListener = jumpListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_grid;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new LibraryAdapter(getContext(), 7);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(mAdapter);
        // A null frame or null list leaves the grid empty instead of failing.
        if (mFrame != null && mFrame.getRecommendContentList() != null) mAdapter.setNewData(mFrame.getRecommendContentList());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // mFrame is read at tap time, so after refreshData the listener gets the new frame
            // together with the tapped item.
            if (onJumpListener != null) onJumpListener.onJump(mAdapter.getItem(position), mFrame);
        });
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public void refreshData(LibraryFrame frame) {
        // Calls before binding are dropped, since mAdapter exists only after initView; a null
        // frame keeps the items already shown.
        if (frame != null && rvList != null) {
            mFrame = frame;
            mAdapter.setNewData(mFrame.getRecommendContentList());
        }
    }
}
