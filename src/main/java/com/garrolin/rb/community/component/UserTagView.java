/*
 * Shows at most one role tag for a user. It is either a user tag whose text, background and text
 * color depend on a string type code, or an owner tag. Both setters first hide both tags, so each
 * call fully replaces what the previous call showed.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.view.BaseView;

public class UserTagView extends BaseView {
  @BindView(R.id.tv_tag_owner)
  TextView tvTagOwner;
  @BindView(R.id.tv_tag_user)
  TextView tvTagUser;

  public UserTagView(Context context) {
    this(context, null);
  }

  public UserTagView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UserTagView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_tag_user;
  }

  @Override
  protected void initView() {

  }

  /**
   * Types "2", "4" and "3" each select one style for the user tag. Any other value, null included,
   * leaves both tags hidden. The checks are separate ifs, but at most one can match because the
   * codes differ.
   */
  public void setBlogType(String type) {
    tvTagOwner.setVisibility(GONE);
    tvTagUser.setVisibility(GONE);
    if (TextUtils.equals("2", type)) {
      tvTagUser.setText("作者");
      tvTagUser.setBackgroundResource(R.drawable.bg_author_4);
      tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_author));
      tvTagUser.setVisibility(VISIBLE);
    }
    if (TextUtils.equals("4", type)) {
      tvTagUser.setText("运营官");
      tvTagUser.setBackgroundResource(R.drawable.bg_operate_4);
      tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_operate));
      tvTagUser.setVisibility(VISIBLE);
    }

    if (TextUtils.equals("3", type)) {
      tvTagUser.setText("官方");
      tvTagUser.setBackgroundResource(R.drawable.bg_official_4);
      tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_official));
      tvTagUser.setVisibility(VISIBLE);
    }
  }

  /**
   * Applies the same type styling as setBlogType, then isOwner overrides it: the owner tag is
   * shown and the user tag hidden whatever the type. For example, type "2" with isOwner true shows
   * only the owner tag.
   */
  public void setCommentType(String type, boolean isOwner) {
    tvTagOwner.setVisibility(GONE);
    tvTagUser.setVisibility(GONE);
    if (TextUtils.equals("2", type)) {
      tvTagUser.setText("作者");
      tvTagUser.setBackgroundResource(R.drawable.bg_author_4);
      tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_author));
      tvTagUser.setVisibility(VISIBLE);
    }
    if (TextUtils.equals("4", type)) {
      tvTagUser.setText("运营官");
      tvTagUser.setBackgroundResource(R.drawable.bg_operate_4);
      tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_operate));
      tvTagUser.setVisibility(VISIBLE);
    }
    if (TextUtils.equals("3", type)) {
      tvTagUser.setText("官方");
      tvTagUser.setBackgroundResource(R.drawable.bg_official_4);
      tvTagUser.setTextColor(ContextCompat.getColor(getContext(), R.color.text_official));
      tvTagUser.setVisibility(VISIBLE);
    }
    if (isOwner) {
      tvTagOwner.setVisibility(VISIBLE);
      tvTagUser.setVisibility(GONE);
    }
  }
}
