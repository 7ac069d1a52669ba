/*
 * Looks up each required view of a BonusActivity layout and stores it in the matching field of the
 * activity. It also sends clicks from five views to the activity's one onClick method through
 * debouncing listeners. The constructor needs a source view whose tree holds every id listed,
 * because each required lookup throws when an id is missing or its view has another type. unbind()
 * undoes all of this: it clears the target, nulls every bound field and removes each listener. A
 * second call throws because target is already null.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kuaishou.akdanmaku.ui.DanmakuView;
import com.garrolin.appmsg.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;

public class BonusActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind() sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private BonusActivity target;

  /**
   * backView, ruleView, commentView, clickView and itemView are kept only so unbind() can remove
   * the listener set on each one.
   */
  private View backView;

  private View ruleView;

  private View commentView;

  private View clickView;

  private View itemView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public BonusActivity_ViewBinding(BonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusActivity_ViewBinding(final BonusActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is absent or the view cannot
    // be cast to the given class.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.rvBonus = Utils.findRequiredViewAsType(source, R.id.rv_bonus, "field 'rvBonus'", MyRecyclerView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", NestedScrollView.class);
    target.tvNameBar = Utils.findRequiredViewAsType(source, R.id.tv_name_bar, "field 'tvNameBar'", TextView.class);
    // view is reused for each view that both fills a field and takes a click: it is found once
    // with findRequiredView, cast on its own for the field, and then kept in the matching listener
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // All five listeners call the same target.onClick(v), so the activity has to tell the sources
    // apart by v. The debouncing base drops a repeat click that arrives before the previous one
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.viewDm = Utils.findRequiredViewAsType(source, R.id.view_dm, "field 'viewDm'", DanmakuView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_item is bound only for its click. No activity field receives it, which is why its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity's fields.
    BonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.tvCall = null;
    target.tvBook = null;
    target.tvAuthor = null;
    target.rvBonus = null;
    target.tvShow = null;
    target.tvEmpty = null;
    target.scView = null;
    target.tvNameBar = null;
    target.ivBack = null;
    target.tvRule = null;
    target.rlBar = null;
    target.tvComment = null;
    target.tvName = null;
    target.mFreshView = null;
    target.viewDm = null;
    target.ivHead = null;
    target.ivBook = null;
    target.tvCount = null;
    target.tvClick = null;

    // Each anonymous listener captures the activity. Clearing it from the view breaks that link
    // before the view reference itself is dropped.
    backView.setOnClickListener(null);
    backView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
