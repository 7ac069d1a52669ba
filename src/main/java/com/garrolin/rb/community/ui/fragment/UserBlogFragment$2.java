package com.garrolin.rb.community.ui.fragment;

import com.garrolin.rb.community.component.dialog.BlogListOptionDialog;
import com.garrolin.rb.reading.ui.dialog.ReportDialog;
import com.garrolin.rb.util.manager.DialogHelper;

/**
 * Options-dialog listener for one row. Delete passes the stored row index along with the post id,
 * and report opens the report dialog for that post.
 */
class UserBlogFragment$2 implements BlogListOptionDialog.OnOptionClickListener{
  final  UserBlogFragment fragment;

  final  int index;

  UserBlogFragment$2(UserBlogFragment fragment, int index) {
    this.fragment=fragment;
    this.index=index;
  }

  @Override
  public void onDelete(int postId) {
    fragment.getPresenter().deleteBlog(postId, index);
  }

  @Override
  public void onReport(int postId) {
    DialogHelper.showBottom(fragment.getActivity(), new ReportDialog(fragment.getActivity(), content -> {
      fragment.getPresenter().report(postId, 3, 1, content);
    }));
  }
}
