/*
 * Compact follow button whose text view reflects a follow state. Its selected state and background
 * switch between a followed drawable and a not-followed drawable. Two setters supply the state:
 * one takes a UserPage and shows that page's own follow string, and the other takes a plain
 * boolean and shows fixed labels.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.libbase.base.view.BaseRxView;

public class TinyFollowButton extends BaseRxView {

  @BindView(R.id.tv_view_follow)
  TextView tvFollow;

  public TinyFollowButton(Context context) {
    this(context, null);
  }

  public TinyFollowButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TinyFollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView() {
  }

  public void setFollow(UserPage userPage) {
    // userPage must be non-null. The label comes from getFollowStr rather than from the fixed
    // strings used by the boolean overload.
    tvFollow.setSelected(userPage.isFollow());
    if (!userPage.isFollow()) {
      tvFollow.setBackgroundResource(R.drawable.bg_gradient_14);
    } else {
      tvFollow.setBackgroundResource(R.drawable.bg_followed_14);
    }
    tvFollow.setText(userPage.getFollowStr());
  }

  public void setFollow(boolean isFollow) {
    tvFollow.setSelected(isFollow);
    if (!isFollow) {
      tvFollow.setBackgroundResource(R.drawable.bg_gradient_14);
    } else {
      tvFollow.setBackgroundResource(R.drawable.bg_followed_14);
    }
    // Shows the followed label when isFollow is true and the follow label otherwise.
    tvFollow.setText(isFollow ? "已关注" : "关注");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_button_follow_tiny;
  }
}
