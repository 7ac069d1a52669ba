/*
 * Connects a PublishTagAdapter.ViewHolder to its row. The constructor finds the tag text and the
 * delete icon by id, throwing if either is missing or of another type, and unbind clears both
 * fields. unbind works once, since a second call throws.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class PublishTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishTagAdapter.ViewHolder target;

  public PublishTagAdapter$ViewHolder_ViewBinding(PublishTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.ivDelete = null;
  }
}
