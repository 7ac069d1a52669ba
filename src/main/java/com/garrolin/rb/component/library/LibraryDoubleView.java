/*
 * Lists a frame's recommended items in a two-column grid that does not scroll on its own, and
 * reports item taps to the jump listener with the current frame. initView sets up the grid and
 * adapter and loads the frame's list. refreshData replaces the adapter's data with a new frame's
 * list.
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

public class LibraryDoubleView extends BaseLibraryView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter mAdapter;
    private LibraryFrame mFrame;

    public LibraryDoubleView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        this.mFrame = frame;
        this.onJumpListener = jumpListener;
    }

    @Override
    protected void initView() {
        // With nested scrolling disabled, an enclosing scrolling container moves this grid as a
        // whole.
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new LibraryAdapter(getContext(), 6);
        rvList.setLayoutManager(new GridLayoutManager(getContext(),2));
        rvList.setAdapter(mAdapter);
        // Unlike the banner views, a null frame or list here just leaves the grid empty.
        if (mFrame != null && mFrame.getRecommendContentList() != null) {
            mAdapter.setNewData(mFrame.getRecommendContentList());
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onJumpListener != null) {
                // mFrame is read at tap time, so taps after refreshData carry the new frame.
                onJumpListener.onJump(mAdapter.getItem(position), mFrame);
            }
        });
        if (rvList.getItemAnimator() != null) {
            // A zero change duration makes updated items redraw in place instead of cross-fading.
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public void refreshData(LibraryFrame frame) {
        // rvList is null before binding and after unbind, so calls made outside that window are
        // skipped.
        if (frame == null || rvList == null) {
            return;
        }
        mFrame = frame;
        if (mFrame != null && mFrame.getRecommendContentList() != null) {
            mAdapter.setNewData(mFrame.getRecommendContentList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_double;
    }
}
