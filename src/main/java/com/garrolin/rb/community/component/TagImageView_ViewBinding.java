/*
 * Looks up TagImageView's image view and text view by id in the source view and assigns them to
 * its fields. unbind nulls both, and throws if called again after the target was cleared.
 */
package com.garrolin.rb.community.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class TagImageView_ViewBinding implements Unbinder {
  private TagImageView target;

  /**
   * Searches the TagImageView's own children.
   */
  public TagImageView_ViewBinding(TagImageView target) {
    this(target, target);
  }

  public TagImageView_ViewBinding(TagImageView target, View source) {
    this.target = target;

    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_item_tag, "field 'ivTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_item_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    TagImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.tvTag = null;
  }
}
