/*
 * Fills BatchDialog's annotated view fields from its layout and wires the close, VIP and confirm
 * views to the dialog's single onClick. Each of these uses a debouncing listener that drops rapid
 * repeated taps. Every lookup is required, so a layout missing any id fails during binding, with
 * the description string naming the field. unbind is the inverse and may run only once: it nulls
 * all ten fields on the dialog, removes the three click listeners and drops its own references.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class BatchDialog_ViewBinding implements Unbinder {
    private BatchDialog target;

    /**
     * These click views are kept only so unbind can detach their listeners.
     */
    private View ivCloseView;
    private View tvVipView;
    private View tvConfirmView;

    public BatchDialog_ViewBinding(BatchDialog target) {
        // Uses the dialog itself as the root view to search.
        this(target, target);
    }

    public BatchDialog_ViewBinding(final BatchDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Views that take clicks are found and then cast in two steps, so the same view can be
        // stored in the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Forwards to onClick, which switches on the view id, so all three listeners share
                // one handler.
                target.onClick(clicked);
            }
        });
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.pbPurchase = Utils.findRequiredViewAsType(source, R.id.pb_purchase, "field 'pbPurchase'", SeekBar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
        target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
        tvVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BatchDialog target = this.target;
        // Guards against a second unbind: target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.tvStart = null;
        target.tvCount = null;
        target.tvTotal = null;
        target.pbPurchase = null;
        target.tvBalance = null;
        target.tvReplace = null;
        target.tvVip = null;
        target.tvConfirm = null;

        // Removing the listeners means the views no longer reference the dialog through them.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvVipView.setOnClickListener(null);
        tvVipView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
