/*
 * Renders a feed of blog posts into item_blog rows and routes taps on those rows. bindView works
 * in two modes: with no payloads it fills every view and wires the click handlers; with payloads
 * it only refreshes the like state and the like, share and comment counters, leaving the rest of
 * the row as it was. Attached images go either to one poster view or to a nine-grid, and both open
 * the same full-screen preview starting from the tapped image's screen bounds. Taps on the option
 * icon go to an OnOptionClickListener that the host sets.
 */
package com.garrolin.rb.community.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.BlogImageView;
import com.garrolin.rb.community.component.TagView;
import com.garrolin.rb.community.component.UserTagView;
import com.garrolin.rb.community.server.entity.Blog;
import com.garrolin.rb.community.server.entity.BlogUrl;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.preview.ImagePreview;
import com.garrolin.rb.component.preview.PreviewActivity;
import com.garrolin.rb.component.preview.PreviewFragment;
import com.garrolin.rb.libbase.ui.adapter.BasePayloadAdapter;
import com.garrolin.rb.libbase.ui.adapter.CustomLoadView;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.util.TimesUtils;
import com.garrolin.rb.util.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class BlogAdapter extends BasePayloadAdapter<Blog, BlogAdapter.ViewHolder> {

    /**
     * Shared by all rows: each poster tap clears it and adds one preview, so it only ever holds
     * the most recently tapped poster.
     */
    private List<ImagePreview> list = new ArrayList<>();
    /**
     * Preview for the last tapped single poster, replaced on every such tap.
     */
    private ImagePreview imagePreview;

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    /**
     * May stay null; option taps are then ignored.
     */
    private OnOptionClickListener onOptionClickListener;

    public BlogAdapter(Context context) {
        super(context, R.layout.item_blog);
        setLoadMoreView(new CustomLoadView());
    }

    /**
     * Wraps each attachment's file URL in a new preview, keeping the list order; an empty list
     * gives an empty result. No bounds are set here; the grid tap path fills them in before
     * opening the preview.
     */
    private List<ImagePreview> formatImages(List<BlogUrl> urls) {
        List<ImagePreview> previews = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            previews.add(new ImagePreview(urls.get(i).getFileUrl()));
        }
        return previews;
    }

    @Override
    protected void bindView(ViewHolder holder, Blog item, List<Object> payloads) {
        // Only a null payload list takes the full bind; any non-null list, even an empty one,
        // takes the counters-only branch below.
        if (payloads == null) {
            // Tapping the name opens the poster's home page, passing the user id as a string and
            // the post's fromAuthor flag.
            holder.tvName.setOnClickListener(v ->
                    ARouter.getInstance().build("/home/activity_home_page").withString("user_id", String.valueOf(item.getCmUserId())).withBoolean("fromAuthor", item.fromAuthor()).navigation());
            holder.tvName.setText(item.getNickName());
            holder.tvTime.setText(TimesUtils.getTime(item.getCreateTime()));
            holder.tvContent.setText(item.getPostContent());
            holder.ivHead.setUrl(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true, item.fromAuthor());
            // Hidden first so a recycled row that last showed a grid does not keep it; only the
            // multi-image case below shows it again.
            holder.nglImages.setVisibility(View.GONE);
            String sLike = "点赞";
            // A count of zero shows the fixed label instead of a number, so 0 likes shows the
            // label and 1200 goes through formatNumber. Share tests > 0, so a negative share count
            // also shows its label.
            holder.tvLike.setText(item.getThumbNum() != 0 ? StringUtils.formatNumber(item.getThumbNum()) : sLike);
            String sShare = "分享";
            holder.tvShare.setText(item.getShareNum() > 0 ? StringUtils.formatNumber(item.getShareNum()) : sShare);
            holder.tvTop.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
            // The tag strip is hidden only when there is no book name and the tag list is empty;
            // getTagList must not return null here.
            if (TextUtils.isEmpty(item.getBookName()) && item.getTagList().isEmpty()) {
                holder.viewTag.setVisibility(View.GONE);
            } else {
                holder.viewTag.setVisibility(View.VISIBLE);
                holder.viewTag.setTags(item.getBookName(), item.getTagList(), item);
            }
            holder.tvLike.setSelected(item.isLike());
            String sComment = "评论";
            holder.tvComment.setText(item.getReplyNum() != 0 ? StringUtils.formatNumber(item.getReplyNum()) : sComment);
            holder.viewUserTag.setBlogType(item.getUserRole());
            // The layout follows the number of images: 0 hides both views, 1 uses the poster while
            // the grid stays hidden from the reset above, and 2 or more show the grid, so three
            // URLs give a grid of three previews.
            if (item.getUrls().isEmpty()) {
                holder.ivPoster.setVisibility(View.GONE);
                holder.nglImages.setVisibility(View.GONE);
            } else if (item.getUrls().size() == 1) {
                holder.ivPoster.setVisibility(View.VISIBLE);
                holder.ivPoster.setBlogUrl(item.getUrls().get(0));
            } else {
                holder.ivPoster.setVisibility(View.GONE);
                holder.nglImages.setVisibility(View.VISIBLE);
                holder.nglImages.setImagesData(formatImages(item.getUrls()), 0);
            }
            // Registers these child ids so their taps reach the adapter's item-child click
            // listener with this row's position.
            holder.addOnClickListener(R.id.rl_like);
            holder.addOnClickListener(R.id.iv_option);
            holder.addOnClickListener(R.id.tv_share);
            holder.addOnClickListener(R.id.tv_comment);
            // The URL list is checked again at tap time, so only a post with exactly one image
            // opens from the poster. Its on-screen rectangle becomes the start bounds of the scale
            // transition.
            holder.ivPoster.setOnClickListener(v -> {
                if (item.getUrls() != null && item.getUrls().size() == 1) {
                    Rect bounds = new Rect();
                    holder.ivPoster.getGlobalVisibleRect(bounds);
                    imagePreview = new ImagePreview(item.getUrls().get(0).getFileUrl());
                    imagePreview.setBounds(bounds);
                    list.clear();
                    list.add(imagePreview);
                    // mContext is cast to Activity, so the adapter must be built with an Activity
                    // context or this tap throws.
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
            holder.ivOption.setOnClickListener(v -> {
                Rect rect = new Rect();
                holder.ivOption.getGlobalVisibleRect(rect);
                if (onOptionClickListener != null) {
                    // isSelf is true when the author id, as a string, equals the current user's
                    // id. offsetY is the icon's top edge on screen. The position subtracts the
                    // header rows, so it indexes the data list: layout position 3 with one header
                    // gives 2.
                    onOptionClickListener.onOptionClick(TextUtils.equals(String.valueOf(item.getCmUserId()), UserManager.getInstance().getUserId()), rect.top, holder.getLayoutPosition() - getHeaderLayoutCount(), item.getPostId());
                }
            });
        } else {
            // Partial refresh: the like selection and the three counters follow the same
            // zero-to-label rules as the full bind.
            holder.tvLike.setSelected(item.isLike());
            String sLike = "点赞";
            holder.tvLike.setText(item.getThumbNum() != 0 ? StringUtils.formatNumber(item.getThumbNum()) : sLike);
            String sShare = "分享";
            holder.tvShare.setText(item.getShareNum() > 0 ? StringUtils.formatNumber(item.getShareNum()) : sShare);
            String sComment = "评论";
            holder.tvComment.setText(item.getReplyNum() != 0 ? StringUtils.formatNumber(item.getReplyNum()) : sComment);
        }
    }

    /**
     * Holds the row's views and owns the adapter that draws grid thumbnails; one grid adapter is
     * created per holder and reused when the row is recycled.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        HeaderView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.viewUserTag)
        UserTagView viewUserTag;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_option)
        ImageView ivOption;
        @BindView(R.id.iv_poster)
        BlogImageView ivPoster;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ngl_images)
        NineGridImageView<ImagePreview> nglImages;
        @BindView(R.id.viewTag)
        TagView viewTag;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_top)
        TextView tvTop;

        private BlogNineAdapter mAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            mAdapter = new BlogNineAdapter();
            // Binding must come before the grid calls below, because it is what fills nglImages.
            ButterKnife.bind(this, itemView);
            nglImages.setAdapter(mAdapter);
            // A grid tap first records the bounds of every thumbnail and then opens the preview at
            // the tapped index, so each image can animate from its own cell.
            nglImages.setItemImageClickListener((context, imageView, index, list) -> {
                computeBoundsBackward(list);
                GPreviewBuilder.from((Activity) context)
                        .setData(list)
                        .setIsScale(true)
                        .setUserFragment(PreviewFragment.class)
                        .setSingleFling(true)
                        .setCurrentIndex(index)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .to(PreviewActivity.class)
                        .start();
            });
        }

        // Records each grid child's on-screen bounds for the preview transition
        private void computeBoundsBackward(List<ImagePreview> previews) {
            // Child i is paired with preview i, so the list needs at least as many entries as the
            // grid has children. A null child leaves an empty rectangle for its preview.
            for (int i = 0; i < nglImages.getChildCount(); i++) {
                View itemView = nglImages.getChildAt(i);
                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView;
                    thumbView.getGlobalVisibleRect(bounds);
                }
                previews.get(i).setBounds(bounds);
                previews.get(i).setUrl(previews.get(i).getUrl());
            }
        }

    }

    /**
     * Callback for option-icon taps. It receives whether the current user wrote the post, the
     * icon's on-screen top, the data-list position and the post id.
     */
    public interface OnOptionClickListener {
        void onOptionClick(boolean isSelf, int offsetY, int position, int postId);
    }
}
