/*
 * Binds the three views of a book result row holder to its layout by id and nulls them in unbind,
 * which may run only once per binding.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class BlogBookAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BlogBookAdapter.ViewHolder target;

    public BlogBookAdapter$ViewHolder_ViewBinding(BlogBookAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class fails here, naming the field, instead of leaving
        // a null field.
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        BlogBookAdapter.ViewHolder target = this.target;
        // A second unbind throws because the holder reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPoster = null;
        target.tvName = null;
        target.tvDesc = null;
    }
}
