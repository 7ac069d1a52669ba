/*
 * Binds the thirteen view fields of a blog row holder to the views inside its inflated layout, and
 * later clears them. The constructor looks each id up under the source view and checks its class.
 * unbind nulls the same fields and drops the holder reference, so each binding can be unbound only
 * once.
 */
package com.garrolin.rb.community.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.BlogImageView;
import com.garrolin.rb.community.component.TagView;
import com.garrolin.rb.community.component.UserTagView;
import com.garrolin.rb.component.HeaderView;

public class BlogAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private BlogAdapter.ViewHolder target;

    public BlogAdapter$ViewHolder_ViewBinding(BlogAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class fails here, with the
        // quoted field name in the message, instead of leaving a null field that would only fail
        // later during binding.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", BlogImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
        target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", TagView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    }

    @Override
    public void unbind() {
        BlogAdapter.ViewHolder target = this.target;
        // A repeated unbind throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so later calls see the cleared
        // state whatever happens below.
        this.target = null;

        // Nulling every field releases the holder's hold on the row views once the row is torn
        // down.
        target.ivHead = null;
        target.tvName = null;
        target.viewUserTag = null;
        target.tvTime = null;
        target.ivOption = null;
        target.ivPoster = null;
        target.tvContent = null;
        target.nglImages = null;
        target.viewTag = null;
        target.tvShare = null;
        target.tvComment = null;
        target.tvLike = null;
        target.tvTop = null;
    }
}
