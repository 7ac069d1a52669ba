/*
 * Connects AddTagHeader's four annotated fields to views in its layout by id, and sends taps on
 * tv_create to target.onClick. unbind reverses this: it nulls the fields and removes the click
 * listener, and it may run only once.
 */
package com.garrolin.rb.community.component.header;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.TagImageView;

public class AddTagHeader_ViewBinding implements Unbinder {
  private AddTagHeader target;

  private View tvCreateView;

  /**
   * Uses the header itself as the root in which the views are searched for.
   */
  public AddTagHeader_ViewBinding(AddTagHeader target) {
    this(target, target);
  }

  public AddTagHeader_ViewBinding(final AddTagHeader target, View source) {
    this.target = target;

    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", TagImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    View view;
    // The view is looked up once so the same instance fills tvCreate, receives the click listener
    // and is kept in tvCreateView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTagHeader target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.tvTag = null;
    target.tvCreate = null;
    target.llContent = null;

    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
