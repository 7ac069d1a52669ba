/*
 * Wires a top-level comment row's views to the fields of BlogCommentAdapter.ViewHolder and
 * releases them again. The constructor runs through ButterKnife.bind in the holder and resolves
 * eleven ids from the row view. unbind nulls the same eleven fields and can succeed only once.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.UserTagView;
import com.garrolin.appcommunity.ui.widget.CommentImageView;
import com.garrolin.appcommunity.ui.widget.IconTextView;
import com.garrolin.libservice.component.user.HeaderView;

public class BlogCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BlogCommentAdapter.ViewHolder target;

    @UiThread
    public BlogCommentAdapter$ViewHolder_ViewBinding(BlogCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // viewLine is declared as a plain View, so this lookup checks only that the id exists, not
        // its type.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
        // The content view must be an IconTextView here, because convert calls setContent on it.
        // The reply layout uses a plain TextView instead.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", IconTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivCommentExtra = Utils.findRequiredViewAsType(source, R.id.iv_comment_extra, "field 'ivCommentExtra'", CommentImageView.class);
        // In this layout the expand label comes from tv_expand_comment, while the reply row binds
        // the same field name to tv_expand. Renaming either id in its layout needs the matching
        // change here.
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand_comment, "field 'tvExpand'", TextView.class);
        target.viewUserTag = Utils.findRequiredViewAsType(source, R.id.viewUserTag, "field 'viewUserTag'", UserTagView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogCommentAdapter.ViewHolder target = this.target;
        // A repeated unbind throws here, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.ivHead = null;
        target.tvName = null;
        target.ivOption = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvReply = null;
        target.tvCount = null;
        target.ivCommentExtra = null;
        target.tvExpand = null;
        target.viewUserTag = null;
    }
}
