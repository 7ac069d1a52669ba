/*
 * Connects RechageActivity's annotated fields and click handlers to views found under a root view,
 * and undoes that on unbind. The constructor looks up every id, checks its type and stores it on
 * the activity. For clickable ids it also installs a debouncing listener that calls the matching
 * activity method. Those clickable views are kept here as well, so that unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class RechageActivity_ViewBinding implements Unbinder {
  private RechageActivity target;

  private View viewActionNote2;

  private View viewWecat;

  private View viewAlipay;

  private View viewBack;

  private View viewQQ;

  private View viewPayGo;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * binding.
   */
  public RechageActivity_ViewBinding(RechageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent, naming the quoted description in the message, so a
   * layout that drops an id fails at bind time.
   */
  public RechageActivity_ViewBinding(final RechageActivity target, View source) {
    this.target = target;

    View view;
    target.aRechage_Txt_NowBookMoney = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_NowBookMoney, "field 'aRechage_Txt_NowBookMoney'", TextView.class);
    target.aRechage_Txt_NowTokenMoney = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_NowTokenMoney, "field 'aRechage_Txt_NowTokenMoney'", TextView.class);
    target.aRechage_Layout_Action = Utils.findRequiredViewAsType(source, R.id.aRechage_Layout_Action, "field 'aRechage_Layout_Action'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_ActionNote2, "field 'aRechage_Layout_ActionNote2' and method 'aRechage_Layout_ActionNote2'");
    // castView checks that the found view has the field's type and names the field in the error if
    // not.
    target.aRechage_Layout_ActionNote2 = Utils.castView(view, R.id.aRechage_Layout_ActionNote2, "field 'aRechage_Layout_ActionNote2'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    viewActionNote2 = view;
    // Debouncing drops a repeat click that arrives before the previous one is re-enabled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_ActionNote2();
      }
    });
    target.aRechage_Layout_ActionNote3 = Utils.findRequiredViewAsType(source, R.id.aRechage_Layout_ActionNote3, "field 'aRechage_Layout_ActionNote3'", LinearLayout.class);
    target.aRechage_Txt_ActionNote1 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote1, "field 'aRechage_Txt_ActionNote1'", TextView.class);
    target.aRechage_Txt_ActionNote2 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote2, "field 'aRechage_Txt_ActionNote2'", TextView.class);
    target.aRechage_Txt_ActionNote8 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote8, "field 'aRechage_Txt_ActionNote8'", TextView.class);
    target.aRechage_Layout_ActionNote1 = Utils.findRequiredViewAsType(source, R.id.aRechage_Layout_ActionNote1, "field 'aRechage_Layout_ActionNote1'", LinearLayout.class);
    target.aRechage_Txt_ActionNote4 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote4, "field 'aRechage_Txt_ActionNote4'", TextView.class);
    target.aRechage_Txt_ActionNote6 = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_ActionNote6, "field 'aRechage_Txt_ActionNote6'", TextView.class);
    target.aRechage_Recycle_Rechage = Utils.findRequiredViewAsType(source, R.id.aRechage_Recycle_Rechage, "field 'aRechage_Recycle_Rechage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_Wecat, "field 'aRechage_Layout_Wecat' and method 'aRechage_Layout_Wecat'");
    target.aRechage_Layout_Wecat = Utils.castView(view, R.id.aRechage_Layout_Wecat, "field 'aRechage_Layout_Wecat'", RelativeLayout.class);
    viewWecat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_Wecat();
      }
    });
    target.aRechage_Txt_Wecat = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_Wecat, "field 'aRechage_Txt_Wecat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_Alipay, "field 'aRechage_Layout_Alipay' and method 'aRechage_Layout_Alipay'");
    target.aRechage_Layout_Alipay = Utils.castView(view, R.id.aRechage_Layout_Alipay, "field 'aRechage_Layout_Alipay'", RelativeLayout.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_Alipay();
      }
    });
    target.aRechage_Txt_Alipay = Utils.findRequiredViewAsType(source, R.id.aRechage_Txt_Alipay, "field 'aRechage_Txt_Alipay'", TextView.class);
    target.aRechage_Img_CheckQQ = Utils.findRequiredViewAsType(source, R.id.aRechage_Img_CheckQQ, "field 'aRechage_Img_CheckQQ'", ImageView.class);
    // Back, QQ and pay have handlers but no field on the activity, so they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.aRechage_Img_Back, "method 'aRechage_Img_Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Img_Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_QQ, "method 'aRechage_Layout_QQ'");
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_QQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.aRechage_Layout_PayGo, "method 'aRechage_Layout_PayGo'");
    viewPayGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRechage_Layout_PayGo();
      }
    });
  }

  @Override
  public void unbind() {
    RechageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.aRechage_Txt_NowBookMoney = null;
    target.aRechage_Txt_NowTokenMoney = null;
    target.aRechage_Layout_Action = null;
    target.aRechage_Layout_ActionNote2 = null;
    target.aRechage_Layout_ActionNote3 = null;
    target.aRechage_Txt_ActionNote1 = null;
    target.aRechage_Txt_ActionNote2 = null;
    target.aRechage_Txt_ActionNote8 = null;
    target.aRechage_Layout_ActionNote1 = null;
    target.aRechage_Txt_ActionNote4 = null;
    target.aRechage_Txt_ActionNote6 = null;
    target.aRechage_Recycle_Rechage = null;
    target.aRechage_Layout_Wecat = null;
    target.aRechage_Txt_Wecat = null;
    target.aRechage_Layout_Alipay = null;
    target.aRechage_Txt_Alipay = null;
    target.aRechage_Img_CheckQQ = null;

    // Listeners are detached because each one captures the activity as target.
    viewActionNote2.setOnClickListener(null);
    viewActionNote2 = null;
    viewWecat.setOnClickListener(null);
    viewWecat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewPayGo.setOnClickListener(null);
    viewPayGo = null;
  }
}
