/*
 * Finds the tag detail header's image, name text, follow button and description by id, failing at
 * bind time if any is missing or of the wrong type. Follow button taps go to the target's
 * onClick(View). unbind clears the four fields and the listener, and it may be called only once.
 */
package com.garrolin.rb.community.component.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.FollowButton;
import com.garrolin.rb.community.component.TagImageView;

public class TagDetailHeader_ViewBinding implements Unbinder {
  private TagDetailHeader target;

  /**
   * Kept so the listener can be removed even after the target's fields are nulled.
   */
  private View followButtonView;

  /**
   * Uses the header as its own root, so its layout must already hold all four ids.
   */
  public TagDetailHeader_ViewBinding(TagDetailHeader target) {
    this(target, target);
  }

  public TagDetailHeader_ViewBinding(final TagDetailHeader target, View source) {
    this.target = target;

    View view;
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.view_tag, "field 'viewTag'", TagImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTag'", TextView.class);
    // Obtained as a plain View first, so one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onClick'");
    target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
    followButtonView = view;
    // The debouncing listener filters rapid repeat taps before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TagDetailHeader target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTag = null;
    target.followButton = null;
    target.tvDesc = null;

    // Removing the listener frees the anonymous class's reference to the header.
    followButtonView.setOnClickListener(null);
    followButtonView = null;
  }
}
