/*
 * Connects InputDialog's annotated fields to views in its layout and routes taps on the send view
 * to onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * may run only once.
 */
package com.garrolin.rb.reading.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class InputDialog_ViewBinding implements Unbinder {
    private InputDialog target;

    private View tvSendView;

    public InputDialog_ViewBinding(InputDialog target) {
        // The dialog itself serves as the root searched for views.
        this(target, target);
    }

    public InputDialog_ViewBinding(final InputDialog target, View source) {
        this.target = target;

        View view;
        target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
        // A required lookup fails with this description if the id is missing from the layout,
        // instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InputDialog target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComment = null;
        target.tvSend = null;
        target.rlContent = null;
        target.rlRoot = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
