/*
 * Butter Knife view binding for SortParamAdapter.ViewHolder. The constructor finds the text view
 * and the divider line in the item view and stores them on the holder, failing if either id is
 * missing. unbind clears both fields.
 */
package com.garrolin.rb.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SortParamAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SortParamAdapter.ViewHolder target;

    public SortParamAdapter$ViewHolder_ViewBinding(SortParamAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        SortParamAdapter.ViewHolder target = this.target;
        // The first unbind call sets target to null, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.viewLine = null;
    }
}
