/*
 * Assigns the tag row's three views to the fields of BlogTagAdapter.ViewHolder when
 * ButterKnife.bind runs in the holder constructor, and nulls them on unbind. Each lookup throws,
 * naming the field, if its id is missing or its view has another class.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.community.TagImageView;

public class BlogTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BlogTagAdapter.ViewHolder target;

    @UiThread
    public BlogTagAdapter$ViewHolder_ViewBinding(BlogTagAdapter.ViewHolder target, View source) {
        this.target = target;

        // viewTag must be a TagImageView, because convert hands it the whole TagItem.
        target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", TagImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogTagAdapter.ViewHolder target = this.target;
        // unbind works once. A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTag = null;
        target.tvName = null;
        target.tvDesc = null;
    }
}
