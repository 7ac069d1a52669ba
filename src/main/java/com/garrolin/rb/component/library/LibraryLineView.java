/*
 * Shows a frame's items in one horizontally scrolling row under a title view filled from the same
 * frame. The constructor stores the frame and listener, initView sets up the list, title and click
 * handling once the bound views exist, and refreshData replaces the items later.
 */
package com.garrolin.rb.component.library;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.adapter.library.LibraryAdapter;
import com.garrolin.rb.component.BaseLibraryView;
import com.garrolin.rb.component.listener.OnJumpListener;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.server.entiity.library.LibraryFrame;

/**
 * 书库-横向滑动样式
 *
 */
public class LibraryLineView extends BaseLibraryView {

    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private LibraryAdapter mAdapter;
    private LibraryFrame mFrame;

    public LibraryLineView(Context context, LibraryFrame frame, OnJumpListener jumpListener) {
        super(context, null, 0);
        mFrame = frame;
        onJumpListener = jumpListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_line;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        mAdapter = new LibraryAdapter(getContext(), 5);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(mAdapter);
        // The title is set only here, so refreshData changes the items but leaves the title from
        // the first frame.
        viewTitle.setTitle(mFrame);
        // A null frame or null list leaves the row empty.
        if (mFrame != null && mFrame.getRecommendContentList() != null) mAdapter.setNewData(mFrame.getRecommendContentList());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes the adapter's current data, and mFrame is read at tap time, so
            // after a refresh the item and frame passed both come from the new frame.
            if (onJumpListener != null) onJumpListener.onJump(mAdapter.getItem(position), mFrame);
        });
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public void refreshData(LibraryFrame frame) {
        if (frame != null && rvList != null) {
            mFrame = frame;
            mAdapter.setNewData(mFrame.getRecommendContentList());
        }
    }
}
