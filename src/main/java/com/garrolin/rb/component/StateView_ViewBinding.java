/*
 * Wires a StateView to its layout: the constructor looks up four required child views in source,
 * stores them in the target's fields, and sends clicks on the state text and the retry text to the
 * target's single onClick through debouncing listeners. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind clears every field and may run only once per binding.
 */
package com.garrolin.rb.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class StateView_ViewBinding implements Unbinder {
    private StateView target;

    private View tvStateView;
    private View tvRetryView;

    public StateView_ViewBinding(StateView target) {
        // The target also serves as the view tree searched for its children.
        this(target, target);
    }

    public StateView_ViewBinding(final StateView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
        target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        tvStateView = view;
        // Both listeners call the same onClick, so StateView tells the two views apart only by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onClick'");
        target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind fails at the check above instead
        // of writing to a detached view.
        this.target = null;

        target.ivState = null;
        target.tvState = null;
        target.tvRetry = null;
        target.llEmpty = null;

        // Removing the listeners drops the anonymous classes that capture the target.
        tvStateView.setOnClickListener(null);
        tvStateView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
    }
}
