/*
 * Binds the circle detail header's views by id when the binding is built, and sends clicks on the
 * tag image and the follow button to the target's onClick(View). The clicked views are kept so
 * that unbind can detach their listeners later. The constructor must run first. unbind then nulls
 * the target's four fields and both listeners, and it may run only once.
 */
package com.garrolin.rb.community.component.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.FollowButton;

public class CircleDetailHeader_ViewBinding implements Unbinder {
  /**
   * Header whose fields this binding fills. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private CircleDetailHeader target;

  private View viewTagView;

  private View followButtonView;

  /**
   * Uses the header itself as the search root, so its own inflated layout must already contain all
   * four ids.
   */
  public CircleDetailHeader_ViewBinding(CircleDetailHeader target) {
    this(target, target);
  }

  public CircleDetailHeader_ViewBinding(final CircleDetailHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without view_tag fails at bind
    // time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag' and method 'onClick'");
    target.viewTag = Utils.castView(view, R.id.view_tag, "field 'viewTag'", ImageView.class);
    viewTagView = view;
    // Both clickable views go to the same onClick(View), and the target tells them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onClick'");
    target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
    followButtonView = view;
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
    CircleDetailHeader target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTag = null;
    target.followButton = null;
    target.tvDesc = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer keep the header reachable.
    viewTagView.setOnClickListener(null);
    viewTagView = null;
    followButtonView.setOnClickListener(null);
    followButtonView = null;
  }
}
