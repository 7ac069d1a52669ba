package com.garrolin.rb.community.ui.fragment;

import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

/**
 * Share-dialog listener for one row. On confirm it reports the share after two seconds, for the post
 * at the stored position when confirmed.
 */
class UserBlogFragment$1 implements BaseBottomDialog.OnCommonListener{
  final  UserBlogFragment fragment;

  final  int position;

  UserBlogFragment$1(UserBlogFragment fragment, int position) {
    this.fragment=fragment;
    this.position=position;
  }

  @Override
  public void onConfirm() {
    final String postId = String.valueOf(fragment.mAdapter.getItem(position).getPostId());
    fragment.rvList.postDelayed(() ->  fragment.getPresenter().share(postId, position), 2000);
  }

  @Override
  public void onCancel() {

  }
}
