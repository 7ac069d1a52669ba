/*
 * Binds ReadBookEndActivity's annotated view fields to the views with matching ids inside a root
 * view and wires the back button, then undoes all of it on unbind. The one-argument constructor
 * uses the activity window's decor view as that root. Each lookup requires the view to exist with
 * the given type, and the message string names the field or method for the error. unbind may run
 * once: it nulls the target, every bound field and the back listener, and a second call throws.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ReadBookEndActivity_ViewBinding implements Unbinder {
  private ReadBookEndActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View aReadBookEnd_Img_BackView;

  public ReadBookEndActivity_ViewBinding(ReadBookEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every bound view is written straight into the activity's fields; the back button is the only
   * view whose reference this class keeps for itself.
   */
  public ReadBookEndActivity_ViewBinding(final ReadBookEndActivity target, View source) {
    this.target = target;

    View view;
    target.aReadBookEnd_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_Tittle, "field 'aReadBookEnd_Txt_Tittle'", TextView.class);
    target.aReadBookEnd_Txt_Tittle2 = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_Tittle2, "field 'aReadBookEnd_Txt_Tittle2'", TextView.class);
    target.open_Layout_Open = Utils.findRequiredViewAsType(source, R.id.open_Layout_Open, "field 'open_Layout_Open'", RelativeLayout.class);
    target.open_CB_Open = Utils.findRequiredViewAsType(source, R.id.open_CB_Open, "field 'open_CB_Open'", CheckBox.class);
    target.aReadBookEnd_Layout_All = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Layout_All, "field 'aReadBookEnd_Layout_All'", LinearLayout.class);
    target.aReadBookEnd_Txt_RewardNum = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_RewardNum, "field 'aReadBookEnd_Txt_RewardNum'", TextView.class);
    target.aReadBookEnd_Txt_BladeNum = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_BladeNum, "field 'aReadBookEnd_Txt_BladeNum'", TextView.class);
    target.aReadBookEnd_Txt_MonthlyTicketNum = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_MonthlyTicketNum, "field 'aReadBookEnd_Txt_MonthlyTicketNum'", TextView.class);
    target.aReadBookEnd_Txt_RecomandNum = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Txt_RecomandNum, "field 'aReadBookEnd_Txt_RecomandNum'", TextView.class);
    target.aReadBookEnd_Recycle_HotRecomand = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Recycle_HotRecomand, "field 'aReadBookEnd_Recycle_HotRecomand'", RecyclerView.class);
    target.aReadBookEnd_Layout_Reward = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Layout_Reward, "field 'aReadBookEnd_Layout_Reward'", RelativeLayout.class);
    target.aReadBookEnd_Layout_Blade = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Layout_Blade, "field 'aReadBookEnd_Layout_Blade'", RelativeLayout.class);
    target.aBookDetail_Layout_MonthlyTicket = Utils.findRequiredViewAsType(source, R.id.aBookDetail_Layout_MonthlyTicket, "field 'aBookDetail_Layout_MonthlyTicket'", RelativeLayout.class);
    target.aReadBookEnd_Layout_Recomand = Utils.findRequiredViewAsType(source, R.id.aReadBookEnd_Layout_Recomand, "field 'aReadBookEnd_Layout_Recomand'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aReadBookEnd_Img_Back, "method 'aReadBookEnd_Img_Back'");
    aReadBookEnd_Img_BackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then forwards to the activity's back
    // handler, which finishes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aReadBookEnd_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    ReadBookEndActivity target = this.target;
    // Clearing target first makes any later unbind hit this check; the activity must not touch its
    // bound views afterward, as they are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aReadBookEnd_Txt_Tittle = null;
    target.aReadBookEnd_Txt_Tittle2 = null;
    target.open_Layout_Open = null;
    target.open_CB_Open = null;
    target.aReadBookEnd_Layout_All = null;
    target.aReadBookEnd_Txt_RewardNum = null;
    target.aReadBookEnd_Txt_BladeNum = null;
    target.aReadBookEnd_Txt_MonthlyTicketNum = null;
    target.aReadBookEnd_Txt_RecomandNum = null;
    target.aReadBookEnd_Recycle_HotRecomand = null;
    target.aReadBookEnd_Layout_Reward = null;
    target.aReadBookEnd_Layout_Blade = null;
    target.aBookDetail_Layout_MonthlyTicket = null;
    target.aReadBookEnd_Layout_Recomand = null;

    aReadBookEnd_Img_BackView.setOnClickListener(null);
    aReadBookEnd_Img_BackView = null;
  }
}
