/*
 * Connects a ChannelHeaderAdapter.ViewHolder to its row view. The constructor looks up the poster
 * image by id and stores it in the holder, and unbind releases it. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.MyImageView;

public class ChannelHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelHeaderAdapter.ViewHolder target;

  public ChannelHeaderAdapter$ViewHolder_ViewBinding(ChannelHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  public void unbind() {
    ChannelHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
