/*
 * Finds the user page header's four child views by id, casts each to its declared type, and sends
 * taps on the follow bar to the no-argument onClick(). unbind reverses this by nulling the fields
 * and removing the listener. It throws if called a second time.
 */
package com.garrolin.rb.community.component.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.TinyFollowButton;
import com.garrolin.rb.community.component.UserTagView;
import com.garrolin.rb.component.HeaderView;

public class HomePageHeader_ViewBinding implements Unbinder {
  private HomePageHeader target;

  /**
   * Kept apart from target.viewFollowBar so that unbind can still remove the listener after the
   * target's fields are cleared.
   */
  private View viewFollowBarView;

  /**
   * Searches the header itself, so its layout must hold iv_head_bar, tv_name_bar, view_tag_header
   * and viewFollowBar.
   */
  public HomePageHeader_ViewBinding(HomePageHeader target) {
    this(target, target);
  }

  public HomePageHeader_ViewBinding(final HomePageHeader target, View source) {
    this.target = target;

    View view;
    target.ivHeadBar = Utils.findRequiredViewAsType(source, R.id.iv_head_bar, "field 'ivHeadBar'", HeaderView.class);
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", TextView.class);
    target.userTagView = Utils.findRequiredViewAsType(source, R.id.view_tag_header, "field 'userTagView'", UserTagView.class);
    // Fetched as a plain View first, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.viewFollowBar, "field 'viewFollowBar' and method 'onClick'");
    target.viewFollowBar = Utils.castView(view, R.id.viewFollowBar, "field 'viewFollowBar'", TinyFollowButton.class);
    viewFollowBarView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageHeader target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBar = null;
    target.tvNameBar = null;
    target.userTagView = null;
    target.viewFollowBar = null;

    // Detaching the listener releases the anonymous class's reference to the header.
    viewFollowBarView.setOnClickListener(null);
    viewFollowBarView = null;
  }
}
