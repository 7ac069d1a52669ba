/*
 * Butter Knife binding for CircleTagView: it assigns iv_item_tag to ivTag as a CircleImageView and
 * tv_item_tag to tvTag as a TextView, and fails if either is missing or of the wrong type. unbind
 * nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.garrolin.rb.community.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.garrolin.rb.R;

public class CircleTagView_ViewBinding implements Unbinder {
  private CircleTagView target;

  public CircleTagView_ViewBinding(CircleTagView target) {
    this(target, target);
  }

  public CircleTagView_ViewBinding(CircleTagView target, View source) {
    this.target = target;

    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_item_tag, "field 'ivTag'", CircleImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_item_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleTagView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.tvTag = null;
  }
}
