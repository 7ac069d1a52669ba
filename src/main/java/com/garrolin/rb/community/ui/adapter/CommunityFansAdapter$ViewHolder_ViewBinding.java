/*
 * Connects a CommunityFansAdapter.ViewHolder to its row. The constructor finds the avatar, title,
 * description and follow button by id and casts each to its declared type, throwing if one is
 * missing or is of another type.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.TinyFollowButton;
import com.garrolin.rb.component.HeaderView;

public class CommunityFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityFansAdapter.ViewHolder target;

  public CommunityFansAdapter$ViewHolder_ViewBinding(CommunityFansAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", TinyFollowButton.class);
  }

  @Override
  public void unbind() {
    // target is copied and cleared first, so a second unbind call sees null and throws instead of
    // clearing twice. The four view fields are then nulled, so the holder no longer refers to the
    // row's views.
    CommunityFansAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.viewFollow = null;
  }
}
