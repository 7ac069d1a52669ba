/*
 * Binds EditActivity's views. The constructor finds each required view by id under the given root
 * and casts it into the activity's field; for clickable views it also installs a debouncing
 * listener that forwards to EditActivity.onClick. The one-argument constructor uses the window's
 * decor view as the root. unbind reverses this by nulling every field and removing every listener,
 * and it may run only once, because a second call throws IllegalStateException.
 */
package com.garrolin.rb.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  private EditActivity target;

  /**
   * The click-bound views are kept only so that unbind can detach their listeners.
   */
  private View ivBgClickView;

  private View ivBackClickView;

  private View tvNameClickView;

  private View tvSexClickView;

  private View tvIdClickView;

  private View tvSignClickView;

  private View llContentClickView;

  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the root lacks this
    // id, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", MyImageView.class);
    ivBgClickView = view;
    // DebouncingOnClickListener swallows a click that arrives right after another one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvEdit, rlTools, ivHead and mFreshView are bound as fields only, with no click forwarding;
    // ivHead's taps go through the header listener set in initListener.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", SuperTextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", SuperTextView.class);
    tvSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", SuperTextView.class);
    tvIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", SuperTextView.class);
    tvSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rlTools'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    // ll_content has no field; it is looked up only to forward its clicks.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    llContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivBack = null;
    target.tvEdit = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvId = null;
    target.tvSign = null;
    target.rlTools = null;
    target.ivHead = null;
    target.mFreshView = null;

    // Detaching the listeners removes their references to the activity, so it is no longer
    // reachable through these views.
    ivBgClickView.setOnClickListener(null);
    ivBgClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    tvSexClickView.setOnClickListener(null);
    tvSexClickView = null;
    tvIdClickView.setOnClickListener(null);
    tvIdClickView = null;
    tvSignClickView.setOnClickListener(null);
    tvSignClickView = null;
    llContentClickView.setOnClickListener(null);
    llContentClickView = null;
  }
}
