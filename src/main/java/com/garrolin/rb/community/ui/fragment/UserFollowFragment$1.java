package com.garrolin.rb.community.ui.fragment;

import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;

/**
 * Unfollow confirmation listener. It marks the user id in flight only on confirm, then removes the
 * follow for the captured item and position.
 */
class UserFollowFragment$1 implements BaseBottomDialog.OnCommonListener{
  final  UserFollowFragment fragment;

  final  UserPage item;

  final  int position;

  UserFollowFragment$1(UserFollowFragment fragment, UserPage item, int position) {
    this.fragment=fragment;
    this.item=item;
    this.position=position;
  }

  @Override
  public void onConfirm() {
    fragment.nLikeIds.add(String.valueOf(item.getCmUserId()));
    fragment.getPresenter().removeFollow(item.getCmUserId(), position);
  }

  @Override
  public void onCancel() {

  }
}
