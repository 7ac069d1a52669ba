/*
 * Shows one library frame as a titled two-column grid. initView gives the frame to the title view,
 * attaches a LibraryAdapter and loads the frame's recommend content list. Item clicks go to the
 * OnJumpListener with the frame, and refreshData later puts a new frame and its list into the same
 * adapter.
 */
package com.garrolin.rb.component.library;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.adapter.library.LibraryAdapter;
import com.garrolin.rb.component.BaseLibraryView;
import com.garrolin.rb.component.listener.OnJumpListener;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.server.entiity.library.LibraryFrame;

public class LibrarySixView extends BaseLibraryView {
    @BindView(R.id.view_title)
    LibraryTitleView viewTitle;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    /**
     * The frame on show. refreshData replaces it, and each click reads it again, so a click after
     * a refresh reports the new frame.
     */
    private LibraryFrame mFrame;
    private LibraryAdapter mAdapter;


    public LibrarySixView(@NonNull Context context, LibraryFrame frame, OnJumpListener onJumpListener) {
        super(context, null, 0);
        this.mFrame = frame;
        this.onJumpListener = onJumpListener;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_six;
    }

    @Override
    protected void initView() {
        // The title is set before the grid is built, from the frame held at that moment.
        viewTitle.setTitle(mFrame);
        rvList.setNestedScrollingEnabled(false);
        // mAdapter is assigned only here, so refreshData needs initView to have run first.
        mAdapter = new LibraryAdapter(getContext(), 8);
        // Two columns, so eight items take four rows.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(mAdapter);
        // The adapter is filled only when both the frame and its list are non-null.
        if (mFrame != null && mFrame.getRecommendContentList() != null) {
            mAdapter.setNewData(mFrame.getRecommendContentList());
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onJumpListener != null) {
                onJumpListener.onJump(mAdapter.getItem(position), mFrame);
            }
        });
        // A zero change duration makes replaced items show at once, with no change animation.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public void refreshData(LibraryFrame mFrame) {
        // A null rvList means the views are not bound yet, so nothing is done. A null frame keeps
        // the current list.
        if (mFrame == null || rvList == null) {
            return;
        }
        this.mFrame = mFrame;
        mAdapter.setNewData(mFrame.getRecommendContentList());
    }
}
