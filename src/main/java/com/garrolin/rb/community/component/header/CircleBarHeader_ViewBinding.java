/*
 * Connects CircleBarHeader's four fields to views by id. The follow button and cover image both
 * get a debouncing click listener that calls target.onClick, which switches on the view id. unbind
 * nulls the fields and removes both listeners, and it may run only once.
 */
package com.garrolin.rb.community.component.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.BarFollowButton;

public class CircleBarHeader_ViewBinding implements Unbinder {
  private CircleBarHeader target;

  /**
   * Kept so unbind can remove the listener after the typed field has been cleared.
   */
  private View followTinyView;

  private View viewTagView;

  public CircleBarHeader_ViewBinding(CircleBarHeader target) {
    this(target, target);
  }

  public CircleBarHeader_ViewBinding(final CircleBarHeader target, View source) {
    this.target = target;

    target.tvTagBar = Utils.findRequiredViewAsType(source, R.id.tv_tag_bar, "field 'tvTagBar'", TextView.class);
    target.tvDescBar = Utils.findRequiredViewAsType(source, R.id.tv_desc_bar, "field 'tvDescBar'", TextView.class);
    View view;
    // The view is looked up once and used both as followTiny and as the click source. The cast
    // fails if the layout holds something other than a BarFollowButton.
    view = Utils.findRequiredView(source, R.id.follow_tiny, "field 'followTiny' and method 'onClick'");
    target.followTiny = Utils.castView(view, R.id.follow_tiny, "field 'followTiny'", BarFollowButton.class);
    followTinyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the cover. Both listeners send to the same onClick, which tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag' and method 'onClick'");
    target.viewTag = Utils.castView(view, R.id.view_tag, "field 'viewTag'", ImageView.class);
    viewTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleBarHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.tvTagBar = null;
    target.tvDescBar = null;
    target.followTiny = null;
    target.viewTag = null;

    // Removing the listeners stops later taps from reaching a header whose fields are now null.
    followTinyView.setOnClickListener(null);
    followTinyView = null;
    viewTagView.setOnClickListener(null);
    viewTagView = null;
  }
}
