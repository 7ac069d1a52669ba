package com.garrolin.rb.community.ui.activity;

import com.garrolin.rb.community.component.dialog.BlogListOptionDialog;
import com.garrolin.rb.community.ui.presenter.CirclePresenter;
import com.garrolin.rb.reading.ui.dialog.ReportDialog;
import com.garrolin.rb.util.manager.DialogHelper;

/**
 * Option-dialog listener for one row. index is the row's adapter index, passed to deleteBlog so
 * the success callback removes that row.
 */
class CircleActivity$2 implements BlogListOptionDialog.OnOptionClickListener {
    final CircleActivity activity;

    final int index;

    CircleActivity$2(CircleActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDelete(int postId) {
        activity.getPresenter().deleteBlog(postId, index);
    }

    @Override
    public void onReport(int postId) {
        // Reporting opens a second bottom dialog and sends the chosen content together with the
        // post id.
        DialogHelper.showBottom(activity, new ReportDialog(activity, content -> ((CirclePresenter)activity.getPresenter()).report(postId, 3, 1, content)));
    }
}
