/*
 * Butter Knife view binding for SortTabAdapter.ViewHolder. The constructor finds the background
 * image and the type label in the item view and assigns them to the holder, failing if either id
 * is missing. unbind clears both fields.
 */
package com.garrolin.rb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class SortTabAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SortTabAdapter.ViewHolder target;

    public SortTabAdapter$ViewHolder_ViewBinding(SortTabAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    public void unbind() {
        SortTabAdapter.ViewHolder target = this.target;
        // unbind nulls target, so calling it a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.tvType = null;
    }
}
