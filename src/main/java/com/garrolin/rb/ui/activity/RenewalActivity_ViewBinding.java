/*
 * Connects RenewalActivity's annotated fields to views found by id under a source view, and
 * attaches the back image's click handler. The one-argument constructor searches the activity
 * window's decor view, so the content view must already be set. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with an exception when the id is absent or the view
 * has another type. unbind reverses every assignment, and a second call throws.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrolin.rb.R;

public class RenewalActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity stays here until unbind. Afterwards it is null, and unbind uses that to
   * detect a repeated call.
   */
  private RenewalActivity target;

  /**
   * Kept only so that unbind can detach the click listener it installed on the back image.
   */
  private View aRenewal_Img_BackView;

  public RenewalActivity_ViewBinding(RenewalActivity target) {
    // Uses the decor view as the search root, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RenewalActivity_ViewBinding(final RenewalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception message when the view is missing or
    // cannot be cast, which points a failure at the field concerned.
    target.aRenewal_recycleLayout = Utils.findRequiredViewAsType(source, R.id.aRenewal_recycleLayout, "field 'aRenewal_recycleLayout'", RelativeLayout.class);
    target.noHaveDate_Layout = Utils.findRequiredViewAsType(source, R.id.noHaveDate_Layout, "field 'noHaveDate_Layout'", RelativeLayout.class);
    target.aRenawal_Refresh = Utils.findRequiredViewAsType(source, R.id.aRenawal_Refresh, "field 'aRenawal_Refresh'", SmartRefreshLayout.class);
    target.consulant_bottonNo = Utils.findRequiredViewAsType(source, R.id.consulant_bottonNo, "field 'consulant_bottonNo'", LinearLayout.class);
    target.aRenewal_Txt_Time = Utils.findRequiredViewAsType(source, R.id.aRenewal_Txt_Time, "field 'aRenewal_Txt_Time'", TextView.class);
    target.aRenewal_Txt_CarType = Utils.findRequiredViewAsType(source, R.id.aRenewal_Txt_CarType, "field 'aRenewal_Txt_CarType'", TextView.class);
    target.aRenewal_Txt_Province = Utils.findRequiredViewAsType(source, R.id.aRenewal_Txt_Province, "field 'aRenewal_Txt_Province'", TextView.class);
    target.aRenewal_Edt_Number = Utils.findRequiredViewAsType(source, R.id.aRenewal_Edt_Number, "field 'aRenewal_Edt_Number'", EditText.class);
    target.aRenewal_Layout_ThisMonth = Utils.findRequiredViewAsType(source, R.id.aRenewal_Layout_ThisMonth, "field 'aRenewal_Layout_ThisMonth'", RelativeLayout.class);
    target.aRenewal_Txt_ThisMonth = Utils.findRequiredViewAsType(source, R.id.aRenewal_Txt_ThisMonth, "field 'aRenewal_Txt_ThisMonth'", TextView.class);
    target.aRenewal_Layout_NextMonth = Utils.findRequiredViewAsType(source, R.id.aRenewal_Layout_NextMonth, "field 'aRenewal_Layout_NextMonth'", RelativeLayout.class);
    target.aRenewal_Txt_NextMonth = Utils.findRequiredViewAsType(source, R.id.aRenewal_Txt_NextMonth, "field 'aRenewal_Txt_NextMonth'", TextView.class);
    target.aRenewal_Layout_ThreeMonth = Utils.findRequiredViewAsType(source, R.id.aRenewal_Layout_ThreeMonth, "field 'aRenewal_Layout_ThreeMonth'", RelativeLayout.class);
    target.aRenewal_Txt_ThreeMonth = Utils.findRequiredViewAsType(source, R.id.aRenewal_Txt_ThreeMonth, "field 'aRenewal_Txt_ThreeMonth'", TextView.class);
    target.aRenewal_recycle = Utils.findRequiredViewAsType(source, R.id.aRenewal_recycle, "field 'aRenewal_recycle'", RecyclerView.class);
    // Looked up without a type because the method binding only needs setOnClickListener, which
    // every View has.
    view = Utils.findRequiredView(source, R.id.aRenewal_Img_Back, "method 'aRenewal_Img_Back'");
    aRenewal_Img_BackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls aRenewal_Img_Back once and finish() is not repeated.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aRenewal_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    RenewalActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields. Even if a later step fails, the binding
    // no longer holds the activity.
    this.target = null;

    target.aRenewal_recycleLayout = null;
    target.noHaveDate_Layout = null;
    target.aRenawal_Refresh = null;
    target.consulant_bottonNo = null;
    target.aRenewal_Txt_Time = null;
    target.aRenewal_Txt_CarType = null;
    target.aRenewal_Txt_Province = null;
    target.aRenewal_Edt_Number = null;
    target.aRenewal_Layout_ThisMonth = null;
    target.aRenewal_Txt_ThisMonth = null;
    target.aRenewal_Layout_NextMonth = null;
    target.aRenewal_Txt_NextMonth = null;
    target.aRenewal_Layout_ThreeMonth = null;
    target.aRenewal_Txt_ThreeMonth = null;
    target.aRenewal_recycle = null;

    // Removing the listener drops the anonymous listener that captured target, so the view no
    // longer keeps the activity reachable.
    aRenewal_Img_BackView.setOnClickListener(null);
    aRenewal_Img_BackView = null;
  }
}
