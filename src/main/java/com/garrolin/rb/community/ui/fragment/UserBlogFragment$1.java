package com.garrolin.rb.community.ui.fragment;

import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

/**
 * Share-dialog listener for one row. On confirm it reports the share after two seconds, looking up
 * the post by the stored position.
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
    fragment.rvList.postDelayed(() ->  fragment.getPresenter().share(String.valueOf(fragment.mAdapter.getItem(position).getPostId()), position), 2000);
  }

  @Override
  public void onCancel() {

  }
}
