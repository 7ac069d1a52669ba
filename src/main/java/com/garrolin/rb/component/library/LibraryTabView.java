/*
 * Shows a library frame's recommend content as a five-column grid with no title. initView attaches
 * a LibraryAdapter and loads the frame's list. Clicks go to the OnJumpListener with the item and
 * the frame, and refreshData reloads the same adapter from a new frame.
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

public class LibraryTabView extends BaseLibraryView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    /**
     * The frame on show. Clicks read it when they happen, so after refreshData they report the new
     * frame.
     */
    private LibraryFrame libraryFrame;
    private LibraryAdapter mAdapter;


    public LibraryTabView(@NonNull Context context,LibraryFrame libraryFrame, OnJumpListener onJumpListener) {
        super(context, null, 0);
        this.libraryFrame= libraryFrame;
        this.onJumpListener = onJumpListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.library_tab;
    }

    @Override
    protected void initView() {
        rvList.setNestedScrollingEnabled(false);
        // mAdapter is created only here, so refreshData needs initView to have run.
        mAdapter = new LibraryAdapter(getContext(),1);
        // Five columns, so ten items fill two rows.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvList.setAdapter(mAdapter);

        // The list is loaded only when both the frame and its list are non-null.
        if (libraryFrame != null && libraryFrame.getRecommendContentList() != null) {
            mAdapter.setNewData(libraryFrame.getRecommendContentList());
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onJumpListener != null) {
                onJumpListener.onJump(mAdapter.getItem(position), libraryFrame);
            }
        });
        // Zero change duration drops the change animation when data is replaced.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public void refreshData(LibraryFrame mFrame) {
        // rvList is null until the views are bound, and a null frame keeps the current data, so
        // both cases return early.
        if (rvList == null || mFrame == null) {
            return;
        }
        this.libraryFrame = mFrame;
        mAdapter.setNewData(mFrame.getRecommendContentList());
    }

}
