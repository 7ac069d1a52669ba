/*
 * Finds the compact tag header's image, two text views and follow button by id, failing at bind
 * time if any is missing or of the wrong type. Follow button taps are routed to the target's
 * onClick(View). unbind nulls the four fields and detaches the listener, and it can run only once.
 */
package com.garrolin.rb.community.component.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.BarFollowButton;
import com.garrolin.rb.community.component.TagImageView;

public class TagBarHeader_ViewBinding implements Unbinder {
  private TagBarHeader target;

  /**
   * Kept so unbind can remove the listener even after the target's field has been cleared.
   */
  private View followTinyView;

  /**
   * Uses the header as its own view root, so its layout must already be inflated.
   */
  public TagBarHeader_ViewBinding(TagBarHeader target) {
    this(target, target);
  }

  public TagBarHeader_ViewBinding(final TagBarHeader target, View source) {
    this.target = target;

    View view;
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.view_tag_bar, "field 'viewTag'", TagImageView.class);
    target.tvTagBar = Utils.findRequiredViewAsType(source, R.id.tv_tag_bar, "field 'tvTagBar'", TextView.class);
    target.tvDescBar = Utils.findRequiredViewAsType(source, R.id.tv_desc_bar, "field 'tvDescBar'", TextView.class);
    // Looked up as a plain View so the same reference can be both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.follow_tiny, "field 'followTiny' and method 'onClick'");
    target.followTiny = Utils.castView(view, R.id.follow_tiny, "field 'followTiny'", BarFollowButton.class);
    followTinyView = view;
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TagBarHeader target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTagBar = null;
    target.tvDescBar = null;
    target.followTiny = null;

    // Dropping the listener removes the last link from the button back to the header.
    followTinyView.setOnClickListener(null);
    followTinyView = null;
  }
}
