/*
 * Renders the header of a post detail screen: author avatar, name, time, text, tags, comment
 * count, sort switch, pinned label, and either one poster image or a nine-image grid. initView
 * builds the grid adapter and its tap-to-preview, fills every view from mDetail through
 * initDetail, and wires the sort control. setDetail, addComment and deleteComment later change
 * mDetail and refresh the views. addComment and deleteComment keep the reply count, its label and
 * the sort control's visibility in step. Tapping an image opens PreviewActivity through
 * GPreviewBuilder, passing each image's on-screen rect with scaling turned on.
 */
package com.garrolin.rb.community.ui.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.BlogImageView;
import com.garrolin.rb.community.component.FollowStrokeButton;
import com.garrolin.rb.community.component.SortView;
import com.garrolin.rb.community.component.TagView;
import com.garrolin.rb.community.component.UserTagView;
import com.garrolin.rb.community.server.entity.BlogUrl;
import com.garrolin.rb.community.server.entity.blog.BlogDetail;
import com.garrolin.rb.community.ui.adapter.BlogNineAdapter;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.preview.ImagePreview;
import com.garrolin.rb.component.preview.PreviewActivity;
import com.garrolin.rb.component.preview.PreviewFragment;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.util.TimesUtils;

import java.util.ArrayList;
import java.util.List;

public class BlogHeader extends BaseView {
    @BindView(R.id.iv_head)
    HeaderView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_follow)
    FollowStrokeButton viewFollow;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ngl_images)
    NineGridImageView nglImages;
    @BindView(R.id.viewTag)
    TagView viewTag;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.viewSort)
    SortView viewSort;
    @BindView(R.id.iv_poster)
    BlogImageView ivPoster;
    @BindView(R.id.viewUserTag)
    UserTagView viewUserTag;
    @BindView(R.id.tv_top)
    TextView tvTop;
    /**
     * Feeds the nine-grid; setImagesData in initDetail supplies its items, so it must be set
     * before initDetail runs.
     */
    private BlogNineAdapter mAdapter;
    /**
     * Preview list for the single poster only; it is cleared and refilled on each poster tap.
     */
    private List<ImagePreview> list;
    /**
     * The post being shown; shared by initDetail, onClick and the comment counters, which change
     * its reply count in place.
     */
    private BlogDetail mDetail;
    private ImagePreview imagePreview;
    /**
     * Optional; when null, sort taps only update viewSort itself.
     */
    private OnSortResetListener onSortResetListener;

    /**
     * Passes null attrs and style 0, and keeps the post so that initView can render it once the
     * view is attached.
     */
    public BlogHeader(Context context, BlogDetail detail) {
        super(context, null, 0);
        mDetail = detail;
    }

    /**
     * Leaves mDetail unset until setDetail is called.
     */
    public BlogHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_blog;
    }

    /**
     * The constructor sets mDetail after super(), so initView runs when the view is first attached.
     */
    @Override
    protected boolean isInitOnAttach() {
        return true;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        mAdapter = new BlogNineAdapter();
        nglImages.setAdapter(mAdapter);
        // The lambda's list parameter is the grid's own data, which shadows the field of the same
        // name; its rects are filled just before the preview starts.
        nglImages.setItemImageClickListener(((context, imageView, index, list) -> {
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
        }));
        // Runs after the adapter is set because initDetail may push images into the grid; the sort
        // starts as hot.
        initDetail(mDetail);
        setSortHot(true);
        // The outer listener hears about the new sort before viewSort's own state is updated.
        viewSort.setOnViewSortClickListener((sort) -> {
            if (onSortResetListener != null) {
                onSortResetListener.onSortChange(sort);
            }
            setSortHot(sort);
        });
    }

    /**
     * 设置图片的Bounds
     */
    private void computeBoundsBackward(List<ImagePreview> urlList) {
        for (int i = 0; i < nglImages.getChildCount(); i++) {
            View itemView = nglImages.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            urlList.get(i).setBounds(bounds);
            urlList.get(i).setUrl(urlList.get(i).getUrl());
        }
    }

    public void setDetail(BlogDetail blogDetail) {
        mDetail = blogDetail;
        initDetail(mDetail);
    }

    /**
     * 添加评论
     */
    public void addComment() {
        // Returns early when the views are not bound, since unbind sets tvCount to null, or when
        // no post is set.
        if (mDetail == null || tvCount == null) {
            return;
        }
        mDetail.setReplyNum(mDetail.getReplyNum() + 1);
        // The label is "评论" for zero and otherwise adds the count in full-width brackets, e.g. 2
        // replies plus one gives "评论（3）" and shows the sort control.
        tvCount.setText(mDetail.getReplyNum() == 0 ? "评论" : "评论（" + mDetail.getReplyNum() + "）");
        viewSort.setVisibility(mDetail.getReplyNum() > 0 ? VISIBLE : GONE);
    }

    /**
     * 删除评论
     *
     * @param count 数量
     */
    public void deleteComment(int count) {
        if (mDetail == null || tvCount == null) {
            return;
        }
        // Subtracts the whole batch at once, e.g. 5 replies minus count 3 leaves 2 and the sort
        // control stays visible.
        mDetail.setReplyNum(mDetail.getReplyNum() - count);
        tvCount.setText(mDetail.getReplyNum() == 0 ? "评论" : "评论（" + mDetail.getReplyNum() + "）");
        viewSort.setVisibility(mDetail.getReplyNum() > 0 ? VISIBLE : GONE);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_poster})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_poster:
                // Acts only when the post has exactly one image, which is the case where
                // initDetail shows ivPoster.
                if (mDetail.getUrls() != null && mDetail.getUrls().size() == 1) {
                    Rect bounds = new Rect();
                    // The poster's on-screen rect goes with the preview item.
                    ivPoster.getGlobalVisibleRect(bounds);
                    imagePreview = new ImagePreview(mDetail.getUrls().get(0).getFileUrl());
                    imagePreview.setBounds(bounds);
                    list.clear();
                    list.add(imagePreview);
                    GPreviewBuilder.from((Activity) getContext())
                            .setData(list)
                            .setIsScale(true)
                            .setUserFragment(PreviewFragment.class)
                            .setSingleFling(true)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .to(PreviewActivity.class)
                            .start();
                }
                break;
        }
    }

    /**
     * 更新帖子信息
     */
    public void initDetail(BlogDetail detail) {
        // When this runs before views are bound, e.g. setDetail before attach, it does nothing;
        // initView later renders mDetail.
        if (ivHead == null) {
            return;
        }
        ivHead.setUrl(detail.getUserImgUrl(), detail.getFrame(), String.valueOf(detail.getCmUserId()), true, detail.fromAuthor());
        tvName.setText(detail.getNickName());
        tvTime.setText(TimesUtils.getTime(detail.getCreateTime()));
        tvContent.setText(detail.getPostContent());

        viewTag.setTags(mDetail.getBookName(), mDetail.getTagList(),detail);
        tvCount.setText(detail.getReplyNum() == 0 ? "评论" : "评论（" + detail.getReplyNum() + "）");
        tvTop.setVisibility(detail.isTop() ? VISIBLE : GONE);
        // There are three layouts: no images hides both views, one image uses ivPoster, and two or
        // more use the grid. getUrls() must not be null here.
        if (detail.getUrls().isEmpty()) {
            ivPoster.setVisibility(GONE);
            nglImages.setVisibility(GONE);
        } else if (detail.getUrls().size() == 1) {
            ivPoster.setVisibility(VISIBLE);
            nglImages.setVisibility(GONE);
            ivPoster.setBlogUrl(detail.getUrls().get(0));
        } else {
            ivPoster.setVisibility(GONE);
            nglImages.setVisibility(VISIBLE);
            nglImages.setImagesData(formatImages(detail.getUrls()), 0);
        }
        viewUserTag.setBlogType(detail.getUserRole());
        // Uses the same rule as the comment counters: sorting is offered only when there is at
        // least one reply.
        viewSort.setVisibility(mDetail.getReplyNum()>0?VISIBLE:GONE);
    }

    /**
     * Keeps the input order, so grid index i matches URL i when bounds are computed.
     */
    private List<ImagePreview> formatImages(List<BlogUrl> imgList) {
        List<ImagePreview> imagePreviews = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            imagePreviews.add(new ImagePreview(imgList.get(i).getFileUrl()));
        }
        return imagePreviews;
    }

    /**
     * Only changes viewSort's state; it does not call onSortResetListener.
     */
    public void setSortHot(boolean isHot) {
        viewSort.setSortHot(isHot);
    }

    public void setOnSortResetListener(OnSortResetListener onSortResetListener) {
        this.onSortResetListener = onSortResetListener;
    }

    /**
     * Gets the sort the user picked on viewSort, as the isHot flag.
     */
    public interface OnSortResetListener {
        void onSortChange(boolean isHot);
    }
}
