/*
 * Connects each view in the purchase dialog's layout to its field and sends the five clickable
 * views to the dialog's onClick. It is built on the UI thread before the dialog's intView needs
 * the fields, and unbind later undoes everything.
 */
package com.garrolin.rb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class PurchaseSingleDialog_ViewBinding implements Unbinder {
  private PurchaseSingleDialog target;

  private View ivCloseView;

  private View tvAutoNextView;

  private View tvVipView;

  private View tvConfirmView;

  private View tvBatchView;

  /**
   * The dialog itself is the root view that the lookups search.
   */
  @UiThread
  public PurchaseSingleDialog_ViewBinding(PurchaseSingleDialog target) {
    this(target, target);
  }

  /**
   * Each findRequired call throws if the id is missing from the layout or has the wrong type, so
   * the layout must contain all ten ids.
   */
  @UiThread
  public PurchaseSingleDialog_ViewBinding(final PurchaseSingleDialog target, View source) {
    this.target = target;

    View view;
    // tvTitle and the price and balance views get a field only and no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The listener is butterknife's debouncing type, which drops rapid repeat taps before they
    // reach the dialog's onClick. Each of the five clickable views gets the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tv_price_original, "field 'tvPriceOriginal'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_next, "field 'tvAutoNext' and method 'onClick'");
    target.tvAutoNext = Utils.castView(view, R.id.tv_auto_next, "field 'tvAutoNext'", TextView.class);
    tvAutoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onClick'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    tvBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Breaks the links in both directions so the dialog and its views can be collected: it nulls the
   * dialog's fields and detaches every click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    PurchaseSingleDialog target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvPrice = null;
    target.tvPriceOriginal = null;
    target.tvBalance = null;
    target.tvReplace = null;
    target.tvAutoNext = null;
    target.tvVip = null;
    target.tvConfirm = null;
    target.tvBatch = null;

    // The saved view references are kept only so that their listeners can be removed here.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAutoNextView.setOnClickListener(null);
    tvAutoNextView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvBatchView.setOnClickListener(null);
    tvBatchView = null;
  }
}
