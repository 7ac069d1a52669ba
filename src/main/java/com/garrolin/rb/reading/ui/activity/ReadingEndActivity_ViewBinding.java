/*
 * Looks up ReadingEndActivity's view fields in a source view and routes clicks on six views to
 * target.onClick through debouncing listeners. Views that take clicks are kept in fields so unbind
 * can detach their listeners. unbind then nulls every view field on the activity. The target
 * reference doubles as a guard: unbind clears it, and a second call throws.
 */
package com.garrolin.rb.reading.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

public class ReadingEndActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private ReadingEndActivity target;

  /**
   * These are the clickable views, kept only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View ivSwitchView;
  private View llRewardView;
  private View llKnifeView;
  private View llMonthView;
  private View llRecommendView;

  public ReadingEndActivity_ViewBinding(ReadingEndActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReadingEndActivity_ViewBinding(final ReadingEndActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the layout lacks
    // the id. The same view is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap doesn't open two
    // gift dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.ivKnife = Utils.findRequiredViewAsType(source, R.id.iv_knife, "field 'ivKnife'", ImageView.class);
    target.tvKnifeNum = Utils.findRequiredViewAsType(source, R.id.tv_knife_num, "field 'tvKnifeNum'", TextView.class);
    target.tvKnife = Utils.findRequiredViewAsType(source, R.id.tv_knife, "field 'tvKnife'", TextView.class);
    target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tvMonthNum'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tvRecommendNum'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvAlso = Utils.findRequiredViewAsType(source, R.id.tv_also, "field 'tvAlso'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The four gift rows have no field on the activity. Only their listener is attached, and the
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onClick'");
    llRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_knife, "method 'onClick'");
    llKnifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "method 'onClick'");
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadingEndActivity target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds no views after unbinding.
    target.ivBack = null;
    target.rlTop = null;
    target.tvState = null;
    target.tvUpdate = null;
    target.tvAuto = null;
    target.ivSwitch = null;
    target.ivReward = null;
    target.tvRewardNum = null;
    target.tvReward = null;
    target.ivKnife = null;
    target.tvKnifeNum = null;
    target.tvKnife = null;
    target.ivMonth = null;
    target.tvMonthNum = null;
    target.tvMonth = null;
    target.ivRecommend = null;
    target.tvRecommendNum = null;
    target.tvRecommend = null;
    target.tvAlso = null;
    target.rvList = null;
    target.llContent = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    llRewardView.setOnClickListener(null);
    llRewardView = null;
    llKnifeView.setOnClickListener(null);
    llKnifeView = null;
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
  }
}
