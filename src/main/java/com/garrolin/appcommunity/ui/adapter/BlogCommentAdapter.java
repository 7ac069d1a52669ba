/*
 * Feeds a list of blog comments that mixes top-level comments and second-level replies.
 * getDefItemViewType picks the row type from isSecondComment, and onCreateDefViewHolder inflates
 * the matching layout into a ViewHolder or a ReplyViewHolder. convert then fills every view from a
 * BlogComment and attaches the click handlers. Image taps open a preview through GPreviewBuilder.
 * Option taps pass the row's data index, its on-screen top, a type code and the replies found by
 * findReplies to the OnOptionClickListener. userId is read when a row binds, while the listener is
 * read at tap time.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.UserTagView;
import com.garrolin.appcommunity.ui.widget.CommentImageView;
import com.garrolin.appcommunity.ui.widget.IconTextView;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.theme.ThemeHelper;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.format.CountFormatter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.community.BlogComment;
import com.garrolin.libservice.util.text.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class BlogCommentAdapter extends BaseMultiAdapter<BlogComment, BaseViewHolder> implements LoadMoreModule {
    /**
     * Row type values returned by getDefItemViewType. Any value other than VIEW_TYPE_COMMENT is
     * built as a reply row.
     */
    public static final int VIEW_TYPE_COMMENT = 1;
    public static final int VIEW_TYPE_REPLY = 2;
    /**
     * Reused list handed to the preview. Each image tap clears it and adds exactly one entry.
     */
    private List<ImagePreview> previewImages = new ArrayList<>();
    /**
     * Last preview entry built by an image tap, kept as the list's single element.
     */
    private ImagePreview previewImage;
    private OnOptionClickListener optionListener;
    /**
     * Compared with each author's cmUserId for the user tag, and with the signed-in user's id on
     * option taps. Stays 0 until setUserId is called.
     */
    private int userId;

    public BlogCommentAdapter(Context context) {
        super(context);
    }

    // Collects the entries whose level id matches the reply id of the given comment
    private List<BlogComment> findReplies(List<BlogComment> lastReplies, BlogComment comment) {
        // Always returns a new list, empty when the input list is null or empty or the comment is
        // null, so callers never receive null.
        List<BlogComment> replies = new ArrayList<>();
        if (lastReplies == null || lastReplies.isEmpty() || comment == null) return replies;
        for (int i = 0; i < lastReplies.size(); i++) {
            // Example: if comment.getReplyId() is 42 and the list holds entries with level ids 42,
            // 7 and 42, the two 42 entries are returned in list order.
            if (comment.getReplyId() == lastReplies.get(i).getLevelId())
                replies.add(lastReplies.get(i));
        }
        return replies;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // VIEW_TYPE_REPLY and default share a branch, so an unexpected type still gets a reply
        // layout rather than failing.
        switch (viewType) {
            case VIEW_TYPE_COMMENT:
                return new ViewHolder(getItemView(R.layout.community_item_blog_comment, parent));
            case VIEW_TYPE_REPLY:
            default:
                return new ReplyViewHolder(getItemView(R.layout.community_item_blog_reply, parent));
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        BlogComment comment = getItem(position);
        // Only isSecondComment decides the row type. True gives the reply layout, false the
        // comment layout.
        return comment.isSecondComment() ? VIEW_TYPE_REPLY : VIEW_TYPE_COMMENT;
    }

    @Override
    protected void convert(BaseViewHolder holder, BlogComment item) {
        // Holders are recycled, so each branch sets every view's text, visibility, selection and
        // listener on every bind. Leaving any of these out would show values left over from an
        // earlier comment.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;

            h.tvName.setText(item.getNickName());

            // Listeners are replaced on each bind and capture this item, so a recycled row opens
            // the profile of the comment it now shows. The author id goes as the string extra
            // user_id, together with fromAuthor.
            h.tvName.setOnClickListener(v -> ARouter.getInstance().build("/community/user/page")
                    .withString("user_id", String.valueOf(item.getCmUserId()))
                    .withBoolean("fromAuthor", item.fromAuthor()).navigation());
            // Empty or null content hides the text view entirely instead of leaving a blank line.
            if (TextUtils.isEmpty(item.getReplyContent())) {
                h.tvContent.setVisibility(View.GONE);
            } else {
                h.tvContent.setVisibility(View.VISIBLE);
                // The IconTextView receives the isTop flag along with the text. The reply row
                // instead uses plain setText.
                h.tvContent.setContent(item.getReplyContent(), item.isTop());
            }
            h.ivHead.setHeader(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()),
                    true, false);
            // A like count of 0 shows the 点赞 label instead of a number, and nonzero counts go
            // through TextFormatter.formatCount. The selected state follows isLike.
            h.tvCount.setText(item.getThumbNum() != 0 ? TextFormatter.formatCount(item.getThumbNum()) : "点赞");
            h.tvTime.setText(CountFormatter.formatTime(item.getCreateTime()));
            h.tvCount.setSelected(item.isLike());

            // Only the first URL is shown as a thumbnail, even when the comment has several.
            if (item.getUrls().isEmpty()) {
                h.ivCommentExtra.setVisibility(View.GONE);
            } else {
                h.ivCommentExtra.setVisibility(View.VISIBLE);
                h.ivCommentExtra.setBlogUrl(item.getUrls().get(0));
            }
            // With getRestNum() of 3 and isShowExact true, the label reads 展开3条评论. With
            // isShowExact false it reads 展开更多, and at 0 or below the label is hidden.
            if (item.getRestNum() > 0) {
                h.tvExpand.setVisibility(View.VISIBLE);
                if (item.isShowExact())
                    h.tvExpand.setText("展开" + item.getRestNum() + "条评论");
                else
                    h.tvExpand.setText("展开更多");
            } else {
                h.tvExpand.setVisibility(View.GONE);
            }
            h.ivCommentExtra.setOnClickListener(v -> previewCommentImage(item, h, v));
            h.ivOption.setOnClickListener(v -> onCommentOptionClick(h, item, v));
            // The second argument is true only when this comment's author id equals the userId set
            // on the adapter.
            h.viewUserTag.setRole(item.getUserRole(), userId == item.getCmUserId());
            // The filter is cleared in both branches, so a row recycled after a theme switch does
            // not keep the night tint. In night mode the color_icon_filter color is then
            // reapplied.
            if (ThemeHelper.getInstance().isNight()) {
                h.ivOption.clearColorFilter();
                h.ivOption.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_icon_filter));
            } else {
                h.ivOption.clearColorFilter();
            }
        } else {
            ReplyViewHolder h = (ReplyViewHolder) holder;
            h.tvName.setText(item.getNickName());
            h.tvName.setOnClickListener(v -> ARouter.getInstance().build("/community/user/page")
                    .withString("user_id", String.valueOf(item.getCmUserId()))
                    .withBoolean("fromAuthor", item.fromAuthor()).navigation());
            if (TextUtils.isEmpty(item.getReplyContent())) {
                h.tvContent.setVisibility(View.GONE);
            } else {
                h.tvContent.setVisibility(View.VISIBLE);
                h.tvContent.setText(item.getReplyContent());
            }
            h.ivHead.setHeader(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()),
                    true, false);
            h.tvCount.setText(item.getThumbNum() != 0 ? TextFormatter.formatCount(item.getThumbNum()) : "点赞");
            h.tvTime.setText(CountFormatter.formatTime(item.getCreateTime()));
            h.tvCount.setSelected(item.isLike());
            // When the reply names the person it answers, the arrow and that name are shown, and
            // the tag gets role "0" with false instead of the author's role. Otherwise both are
            // hidden and the author's role is used, as in the top-level row.
            if (!TextUtils.isEmpty(item.getLastNickName())) {
                h.ivReplyTo.setVisibility(View.VISIBLE);
                h.tvReplyTo.setVisibility(View.VISIBLE);
                h.tvReplyTo.setText(item.getLastNickName());
                h.viewUserTag.setRole("0", false);
            } else {
                h.ivReplyTo.setVisibility(View.GONE);
                h.tvReplyTo.setVisibility(View.GONE);
                h.viewUserTag.setRole(item.getUserRole(), userId == item.getCmUserId());
            }
            if (item.getRestNum() > 0) {
                h.tvExpand.setVisibility(View.VISIBLE);
                if (item.isShowExact())
                    h.tvExpand.setText("展开" + item.getRestNum() + "条评论");
                else
                    h.tvExpand.setText("展开更多");
            } else {
                h.tvExpand.setVisibility(View.GONE);
            }
            // Same single-thumbnail rule as the top-level row.
            if (item.getUrls().isEmpty()) {
                h.ivCommentExtra.setVisibility(View.GONE);
            } else {
                h.ivCommentExtra.setVisibility(View.VISIBLE);
                h.ivCommentExtra.setBlogUrl(item.getUrls().get(0));
            }
            // previewReplyImage and onReplyOptionClick differ from the comment handlers only in
            // holder type and in the type code they pass to the listener.
            h.ivCommentExtra.setOnClickListener(v -> previewReplyImage(item, h, v));
            h.ivOption.setOnClickListener(v -> onReplyOptionClick(h, item, v));
            if (ThemeHelper.getInstance().isNight()) {
                h.ivOption.clearColorFilter();
                h.ivOption.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_icon_filter));
            } else {
                h.ivOption.clearColorFilter();
            }
        }
    }

    private void previewCommentImage(BlogComment item, ViewHolder h, View v) {
        // The preview opens only when the comment has exactly one URL. With no URLs or with
        // several, the tap does nothing.
        if (item.getUrls() != null && item.getUrls().size() == 1) {
            Rect rect = new Rect();
            // The thumbnail's on-screen rectangle becomes the preview entry's bounds.
            h.ivCommentExtra.getGlobalVisibleRect(rect);
            previewImage = new ImagePreview(item.getUrls().get(0).getFileUrl());
            previewImage.setBounds(rect);
            previewImages.clear();
            previewImages.add(previewImage);
            // The adapter's context must be an Activity, or this cast throws ClassCastException.
            // The chain receives the one-item list along with PreviewFragment and PreviewActivity.
            GPreviewBuilder.a((Activity) context).f(previewImages).k(true).q(PreviewFragment.class).n(true)
                    .e(0).p(GPreviewBuilder.IndicatorType.Number).s(PreviewActivity.class)
                    .r();
        }
    }

    /**
     * Reports a top-level comment's option tap with type code 2. The first argument is true when
     * the signed-in user's id string equals the adapter's userId, whoever wrote the item. The
     * position subtracts header rows: layout position 5 with one header gives data index 4.
     * rect.top is the option icon's top edge on screen.
     */
    private void onCommentOptionClick(ViewHolder h, BlogComment item, View v) {
        Rect rect = new Rect();
        h.ivOption.getGlobalVisibleRect(rect);
        // Without a listener the tap is ignored.
        if (optionListener != null)
            optionListener.onOptionClick(
                    TextUtils.equals(UserInfoManager.getInstance().getUserId(), String.valueOf(userId)),
                    rect.top,
                    h.getLayoutPosition() - getHeaderLayoutCount(),
                    item.getReplyId(),
                    2,
                    item,
                    findReplies(getData(), item));
    }

    /**
     * Same single-image preview as previewCommentImage, but reading the thumbnail from a reply
     * holder.
     */
    private void previewReplyImage(BlogComment item, ReplyViewHolder h, View v) {
        if (item.getUrls() != null && item.getUrls().size() == 1) {
            Rect rect = new Rect();
            h.ivCommentExtra.getGlobalVisibleRect(rect);
            previewImage = new ImagePreview(item.getUrls().get(0).getFileUrl());
            previewImage.setBounds(rect);
            previewImages.clear();
            previewImages.add(previewImage);
            GPreviewBuilder.a((Activity) context).f(previewImages).k(true).q(PreviewFragment.class).n(true)
                    .e(0).p(GPreviewBuilder.IndicatorType.Number).s(PreviewActivity.class)
                    .r();
        }
    }

    /**
     * Same report as onCommentOptionClick, but with type code 3 so the listener can tell a reply
     * from a top-level comment.
     */
    private void onReplyOptionClick(ReplyViewHolder h, BlogComment item, View v) {
        Rect rect = new Rect();
        h.ivOption.getGlobalVisibleRect(rect);
        if (optionListener != null)
            optionListener.onOptionClick(
                    TextUtils.equals(UserInfoManager.getInstance().getUserId(), String.valueOf(userId)),
                    rect.top,
                    h.getLayoutPosition() - getHeaderLayoutCount(),
                    item.getReplyId(),
                    3,
                    item,
                    findReplies(getData(), item));
    }

    /**
     * Replaces any earlier listener. Passing null stops option taps from being reported.
     */
    public void setOnOptionClickListener(OnOptionClickListener l) {
        this.optionListener = l;
    }

    /**
     * Rows bound after this call use the new id for the user tag, while option taps read it at tap
     * time.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Holder for top-level rows inflated from community_item_blog_comment. The fields are
     * package-private so the binding class in this package can assign them.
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
        /**
         * Bound to tv_expand_comment, a different id from the reply row's tv_expand.
         */
        @BindView(R.id.tv_expand_comment)
        TextView tvExpand;
        @BindView(R.id.viewUserTag)
        UserTagView viewUserTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for reply rows inflated from community_item_blog_reply. It adds the reply-to arrow
     * and name, and its content view is a plain TextView.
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
     * Receives option taps. type is 2 for a top-level comment and 3 for a reply. position is the
     * data index after header rows are subtracted, and replies is never null but may be empty.
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean isMyComment, int top, int position, int replyId, int type, BlogComment item, List<BlogComment> replies);
    }
}
