/*
 * Binds ReadLoginDialog's two buttons to their views and forwards taps on either to its onClick
 * through debouncing listeners. unbind reverses this once: it nulls the dialog's fields, detaches
 * both listeners and drops the stored views.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ReadLoginDialog_ViewBinding implements Unbinder {
    private ReadLoginDialog target;

    /**
     * These views are kept so unbind can detach their click listeners after clearing the dialog's
     * fields.
     */
    private View tvNoView;
    private View tvYesView;

    public ReadLoginDialog_ViewBinding(ReadLoginDialog target) {
        this(target, target);
    }

    public ReadLoginDialog_ViewBinding(final ReadLoginDialog target, View source) {
        this.target = target;

        View view;
        // Both buttons are found as required views, so a layout without either id fails here, with
        // the description naming the field and method.
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
        target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
        tvNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
        target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
        tvYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReadLoginDialog target = this.target;
        // Calling unbind twice throws IllegalStateException, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNo = null;
        target.tvYes = null;

        tvNoView.setOnClickListener(null);
        tvNoView = null;
        tvYesView.setOnClickListener(null);
        tvYesView = null;
    }
}
