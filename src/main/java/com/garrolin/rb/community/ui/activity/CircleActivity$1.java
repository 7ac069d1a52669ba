package com.garrolin.rb.community.ui.activity;

import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.ui.presenter.CirclePresenter;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

/**
 * Share-dialog listener bound to one list index.
 */
class CircleActivity$1 implements BaseBottomDialog.OnCommonListener {
    final CircleActivity activity;

    final int position;

    CircleActivity$1(CircleActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // Waits 2 s, then reports the share for the item that sat at that index when confirmed.
        final String postId = String.valueOf(((Blog) activity.mAdapter.getItem(position)).getPostId());
        activity.rvList.postDelayed(() -> ((CirclePresenter) activity.getPresenter()).share(postId, position), 2000L);
    }

    @Override
    public void onCancel() {
    }
}
