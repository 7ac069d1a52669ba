/*
 * Connects a FollowTagAdapter.ViewHolder to its row. The constructor looks up the tag view, title,
 * description and follow button by id, and each must exist and match its type before it is stored
 * in the holder.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.CircleTagView;
import com.garrolin.rb.community.component.TinyFollowButton;

public class FollowTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowTagAdapter.ViewHolder target;

  public FollowTagAdapter$ViewHolder_ViewBinding(FollowTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", CircleTagView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", TinyFollowButton.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so any later unbind call throws. Nulling the four views
    // then drops the holder's references to the row.
    FollowTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.viewFollow = null;
  }
}
