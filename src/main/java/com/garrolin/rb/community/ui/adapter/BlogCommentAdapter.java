/*
 * Renders a flat list of BlogComment items as two row kinds, top-level comments and nested
 * replies. getItemType picks the kind from isSecondComment, createHolder inflates the matching
 * layout, and bindView fills the holder. bindView also attaches the name, image and option click
 * handlers. Shared state is ownerId (from setOwnerId), the option listener, and one preview list
 * reused by every image tap. Taps on reply, like and expand are only registered on the holder;
 * their handling lives outside this class.
 */
package com.garrolin.rb.community.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.CommentImageView;
import com.garrolin.rb.community.component.UserTagView;
import com.garrolin.rb.community.component.text.IconTextView;
import com.garrolin.rb.community.server.entity.blog.BlogComment;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.preview.ImagePreview;
import com.garrolin.rb.component.preview.PreviewActivity;
import com.garrolin.rb.component.preview.PreviewFragment;
import com.garrolin.rb.libbase.ui.adapter.BaseMultiAdapter;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.util.TimesUtils;
import com.garrolin.rb.util.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class BlogCommentAdapter extends BaseMultiAdapter<BlogComment, BaseViewHolder> {
    /**
     * Id of the content's owner, 0 until setOwnerId is called. It decides the isSelf flag passed
     * to the option listener and whether a commenter is tagged as the owner.
     */
    private int ownerId;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;

    private OnOptionClickListener onOptionClickListener;
    /**
     * A single list shared by all rows. Each image tap clears it and adds one entry, so the
     * preview always receives exactly one image.
     */
    private List<ImagePreview> list = new ArrayList<>();
    private ImagePreview imagePreview;

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    public BlogCommentAdapter(Context context) {
        super(context);
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two constants falls through to the reply layout below.
        switch (viewType) {
            case TYPE_COMMENT:
                return new ViewHolder(getItemView(R.layout.item_blog_comment, parent));
            case TYPE_REPLY:
                return new ReplyViewHolder(getItemView(R.layout.item_blog_reply, parent));
        }
        return new ReplyViewHolder(getItemView(R.layout.item_blog_reply, parent));
    }

    @Override
    protected int getItemType(int position) {
        // A second-level comment gets the reply layout. Everything else is drawn as a top-level
        // comment.
        return getItem(position).isSecondComment() ? TYPE_REPLY : TYPE_COMMENT;
    }

    @Override
    protected void bindView(BaseViewHolder holder, BlogComment item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(item.getNickName());
            // Tapping the name opens the commenter's home page, passing the user id as a string
            // and the fromAuthor flag.
            viewHolder.tvName.setOnClickListener(v -> ARouter.getInstance().build("/home/activity_home_page").
                    withString("user_id", String.valueOf(item.getCmUserId())).
                    withBoolean("fromAuthor", item.fromAuthor()).
                    navigation());
            // TextUtils.isEmpty is true for both null and "", so either hides the content view
            // instead of showing a blank line.
            if (TextUtils.isEmpty(item.getReplyContent())) {
                viewHolder.tvContent.setVisibility(View.GONE);
            } else {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
               // IconTextView takes the isTop flag along with the text, unlike the reply row's
               // plain TextView.
               viewHolder.tvContent.setText(item.getReplyContent(), item.isTop());
            }
            viewHolder.ivHead.setUrl(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true,item.fromAuthor());
            // A zero count shows the label "点赞" in place of "0". Any other count goes through
            // StringUtils.formatNumber.
            String thumb = item.getThumbNum() == 0 ? "点赞" : StringUtils.formatNumber(item.getThumbNum());
            viewHolder.tvCount.setText(thumb);
            viewHolder.tvTime.setText(TimesUtils.getTime(item.getCreateTime()));
            // The selected state of the count view mirrors whether the current user liked the
            // comment.
            viewHolder.tvCount.setSelected(item.isLike());
            // getUrls() is dereferenced directly here, so it must not be null. Only the first
            // attachment is shown as a thumbnail.
            if (item.getUrls().isEmpty()) {
                viewHolder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                viewHolder.ivCommentExtra.setVisibility(View.VISIBLE);
                viewHolder.ivCommentExtra.setBlogUrl(item.getUrls().get(0));
            }
            // The expander appears only when restNum is positive. With isShowExact and restNum 3
            // the text is "展开3条评论"; otherwise it reads "展开更多".
            if (0 < item.getRestNum()) {
                viewHolder.tvExpand.setVisibility(View.VISIBLE);
                if (item.isShowExact()){
                    String txt = "展开" + item.getRestNum() + "条评论";
                    viewHolder.tvExpand.setText(txt);
                } else {
                    viewHolder.tvExpand.setText("展开更多");
                }
            } else {
                viewHolder.tvExpand.setVisibility(View.GONE);
            }
            viewHolder.ivCommentExtra.setOnClickListener(v -> {
                // The preview opens only for exactly one URL, so a tap with zero or several
                // attachments does nothing.
                if (item.getUrls() != null && item.getUrls().size() == 1) {
                    Rect rect = new Rect();
                    // The thumbnail's on-screen bounds are stored on the preview entry so the
                    // viewer can scale from where the image sits.
                    viewHolder.ivCommentExtra.getGlobalVisibleRect(rect);
                    imagePreview = new ImagePreview(item.getUrls().get(0).getFileUrl());
                    imagePreview.setBounds(rect);
                    list.clear();
                    list.add(imagePreview);
                    // mContext is cast to Activity, so the adapter must be built with an Activity
                    // context or this tap throws ClassCastException.
                    GPreviewBuilder.from((Activity) mContext)
                            .setData(list)
                            .setIsScale(true)
                            .setUserFragment(PreviewFragment.class)
                            .setSingleFling(true)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .to(PreviewActivity.class)
                            .start();
                }
            });
            viewHolder.ivOption.setOnClickListener(v -> {
                Rect rect = new Rect();
                viewHolder.ivOption.getGlobalVisibleRect(rect);
                if (onOptionClickListener != null) {
                    // isSelf is true when the logged-in user's id string equals ownerId. The
                    // position subtracts header rows to get the data index; for example, layout
                    // position 5 with 1 header gives 4. The type code 2 marks a top-level comment.
                    onOptionClickListener.onOptionClick(TextUtils.equals(UserManager.getInstance().getUserId(), String.valueOf(ownerId)), rect.top, viewHolder.getLayoutPosition() - getHeaderLayoutCount(), item.getReplyId(), 2,item);
                }
            });
            // The second argument is true when the commenter is the content's owner.
            viewHolder.viewUserTag.setCommentType(item.getUserRole(), ownerId == item.getCmUserId());
            viewHolder.addOnClickListener(R.id.tv_reply);
            viewHolder.addOnClickListener(R.id.rl_like);
            // The expand click uses tv_expand_comment here but tv_expand in reply rows, matching
            // the two layouts.
            viewHolder.addOnClickListener(R.id.tv_expand_comment);
        } else {
            // Every holder that is not a ViewHolder is treated as a ReplyViewHolder, which matches
            // createHolder's default.
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            replyViewHolder.tvName.setText(item.getNickName());
            replyViewHolder.tvName.setOnClickListener(v -> ARouter.getInstance().build("/home/activity_home_page").
                    withString("user_id", String.valueOf(item.getCmUserId())).
                    withBoolean("fromAuthor", item.fromAuthor()).
                    navigation());
            if (TextUtils.isEmpty(item.getReplyContent())) {
                replyViewHolder.tvContent.setVisibility(View.GONE);
            } else {
                replyViewHolder.tvContent.setVisibility(View.VISIBLE);
                replyViewHolder.tvContent.setText(item.getReplyContent());
            }
            replyViewHolder.ivHead.setUrl(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true,item.fromAuthor());
            String thumb = item.getThumbNum() == 0 ? "点赞" : StringUtils.formatNumber(item.getThumbNum());
            replyViewHolder.tvCount.setText(thumb);
            replyViewHolder.tvTime.setText(TimesUtils.getTime(item.getCreateTime()));
            replyViewHolder.tvCount.setSelected(item.isLike());
            // Without a reply-to name, the arrow and name are hidden and the commenter's own role
            // tag is shown. With one, both are shown and the tag is reset to role "0" with the
            // owner flag false.
            if (TextUtils.isEmpty(item.getLastNickName())) {
                replyViewHolder.ivReplyTo.setVisibility(View.GONE);
                replyViewHolder.tvReplyTo.setVisibility(View.GONE);
                replyViewHolder.viewUserTag.setCommentType(item.getUserRole(), ownerId == item.getCmUserId());
            } else {
                replyViewHolder.ivReplyTo.setVisibility(View.VISIBLE);
                replyViewHolder.tvReplyTo.setVisibility(View.VISIBLE);
                replyViewHolder.tvReplyTo.setText(item.getLastNickName());
                replyViewHolder.viewUserTag.setCommentType("0", false);
            }
            if (0 < item.getRestNum()) {
                replyViewHolder.tvExpand.setVisibility(View.VISIBLE);
                if (item.isShowExact()){
                    String txt = "展开" + item.getRestNum() + "条评论";
                    replyViewHolder.tvExpand.setText(txt);
                } else {
                    replyViewHolder.tvExpand.setText("展开更多");
                }
            } else {
                replyViewHolder.tvExpand.setVisibility(View.GONE);
            }
            if (item.getUrls().isEmpty()) {
                replyViewHolder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                replyViewHolder.ivCommentExtra.setVisibility(View.VISIBLE);
                replyViewHolder.ivCommentExtra.setBlogUrl(item.getUrls().get(0));
            }
            replyViewHolder.ivCommentExtra.setOnClickListener(v -> {
                if (item.getUrls() != null && item.getUrls().size() == 1) {
                    Rect rect = new Rect();
                    replyViewHolder.ivCommentExtra.getGlobalVisibleRect(rect);
                    imagePreview = new ImagePreview(item.getUrls().get(0).getFileUrl());
                    imagePreview.setBounds(rect);
                    list.clear();
                    list.add(imagePreview);
                    GPreviewBuilder.from((Activity) mContext)
                            .setData(list)
                            .setIsScale(true)
                            .setUserFragment(PreviewFragment.class)
                            .setSingleFling(true)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .to(PreviewActivity.class)
                            .start();
                }
            });
            replyViewHolder.ivOption.setOnClickListener(v -> {
                Rect rect = new Rect();
                replyViewHolder.ivOption.getGlobalVisibleRect(rect);
                if (onOptionClickListener != null) {
                    // Same call as for top-level rows, but type code 3 marks a reply.
                    onOptionClickListener.onOptionClick(TextUtils.equals(UserManager.getInstance().getUserId(), String.valueOf(ownerId)), rect.top, replyViewHolder.getLayoutPosition() - getHeaderLayoutCount(), item.getReplyId(), 3,item);
                }
            });
            replyViewHolder.addOnClickListener(R.id.tv_reply);
            replyViewHolder.addOnClickListener(R.id.rl_like);
            replyViewHolder.addOnClickListener(R.id.tv_expand);
        }
    }

    /**
     * Holder for reply rows. Its fields are filled by ButterKnife.bind in the constructor and
     * include the reply-to arrow and name views.
     */
    public static class ReplyViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_head)
        HeaderView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_reply_to)
        ImageView ivReplyTo;
        @BindView(R.id.tv_reply_to)
        TextView tvReplyTo;
        @BindView(R.id.iv_option)
        ImageView ivOption;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_expand)
        TextView tvExpand;
        @BindView(R.id.iv_comment_extra)
        CommentImageView ivCommentExtra;
        @BindView(R.id.viewUserTag)
        UserTagView viewUserTag;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for top-level comment rows. Here tvContent is an IconTextView and the expand view has
     * its own id.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.iv_head)
        HeaderView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_option)
        ImageView ivOption;
        @BindView(R.id.tv_content)
        IconTextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_comment_extra)
        CommentImageView ivCommentExtra;
        @BindView(R.id.tv_expand_comment)
        TextView tvExpand;
        @BindView(R.id.viewUserTag)
        UserTagView viewUserTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnOptionClickListener {
        /**
         * isSelf tells whether the current user owns the content, top is the option icon's screen
         * y, position is the data index, and type is 2 for comments or 3 for replies.
         */
        void onOptionClick(boolean isSelf, int top, int position, int replyId, int type, BlogComment item);
    }
}
