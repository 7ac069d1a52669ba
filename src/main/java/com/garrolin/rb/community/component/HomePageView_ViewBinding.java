/*
 * Wires a HomePageView to the child views of its layout. The constructor looks up each required id
 * in the source view, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners to four of those views, and all four forward to the target's single
 * onClick. The four clickable views are kept here so that unbind can later detach their listeners.
 * unbind may run only once: it nulls every bound field on the target and then clears the
 * listeners.
 */
package com.garrolin.rb.community.component;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.component.user.SmallGender;
import com.garrolin.rb.component.user.SmallLevel;
import com.garrolin.rb.component.user.SmallVip;

public class HomePageView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared, which is why a second unbind throws.
   */
  private HomePageView target;

  /**
   * Held only so unbind can remove the click listener attached to this view. The same holds for
   * the three click-view fields below.
   */
  private View tvEditClickView;

  private View viewFollowClickView;

  private View llFollowClickView;

  private View llFansClickView;

  /**
   * Binds against the target itself as the source, for a view whose children live inside it.
   */
  public HomePageView_ViewBinding(HomePageView target) {
    this(target, target);
  }

  public HomePageView_ViewBinding(final HomePageView target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", MyImageView.class);
    View view;
    // findRequiredView throws when the id is absent, and the quoted description is used in that
    // error. The plain View is kept for the listener, while castView checks the type and assigns
    // the typed field.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    // Every listener passes the clicked view to onClick, so the target must tell tv_edit,
    // view_follow, ll_follow and ll_fans apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_follow, "field 'viewFollow' and method 'onClick'");
    // The follow control must be a TinyFollowButton in the layout at view_follow, or the cast
    // fails.
    target.viewFollow = Utils.castView(view, R.id.view_follow, "field 'viewFollow'", TinyFollowButton.class);
    viewFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewGender = Utils.findRequiredViewAsType(source, R.id.viewGender, "field 'viewGender'", SmallGender.class);
    target.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
    target.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onClick'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.llExtra = Utils.findRequiredViewAsType(source, R.id.ll_extra, "field 'llExtra'", LinearLayout.class);
    target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the bindings can still be cleared through
    // it after the guard.
    HomePageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvEdit = null;
    target.viewFollow = null;
    target.tvName = null;
    target.viewGender = null;
    target.viewVip = null;
    target.viewLevel = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvIntro = null;
    target.ivHead = null;
    target.llExtra = null;
    target.viewUserTag = null;

    // The four click views are set in the constructor, so these calls rely on binding having
    // completed.
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    viewFollowClickView.setOnClickListener(null);
    viewFollowClickView = null;
    llFollowClickView.setOnClickListener(null);
    llFollowClickView = null;
    llFansClickView.setOnClickListener(null);
    llFansClickView = null;
  }
}
