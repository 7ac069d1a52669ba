/*
 * Full-size tag detail header that shows the tag name, a summary of its book, fan and post counts,
 * and a follow button, all from a TagDetail. setDetail stores the detail and fills the views.
 * setFollowed and onClick use the stored detail afterwards, so setDetail has to come first. Follow
 * taps go out to an OnFollowClickListener with the tag id, and the owner answers by calling
 * setFollowed.
 */
package com.garrolin.rb.community.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.FollowButton;
import com.garrolin.rb.community.component.TagImageView;
import com.garrolin.rb.community.component.listener.OnFollowClickListener;
import com.garrolin.rb.community.server.entity.TagDetail;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.libbase.utils.StringUtils;

/**
 * 标签详情头部
 *
 */
public class TagDetailHeader extends BaseView {
    @BindView(R.id.view_tag)
    TagImageView viewTag;
    @BindView(R.id.tv_tag_name)
    TextView tvTag;
    @BindView(R.id.follow_button)
    FollowButton followButton;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Receives follow taps. Without it, taps do nothing.
     */
    private OnFollowClickListener onFollowClickListener;
    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    /**
     * Detail from the last setDetail. It stays null until then, and onClick checks for that.
     */
    private TagDetail mDetail;

    public TagDetailHeader(Context context) {
        this(context, null);
    }

    public TagDetailHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_tag_detail;
    }

    @Override
    protected void initView() {

    }

    public void setDetail(TagDetail detail) {
        mDetail = detail;
        tvTag.setText(detail.getTagName());
        // Each count goes through StringUtils.formatNumber, and the three labelled parts are
        // separated by four spaces.
        tvDesc.setText("书籍" + StringUtils.formatNumber(mDetail.getBookNum()) + "    关注：" + StringUtils.formatNumber(mDetail.getFansNum())
                + "    帖子：" + StringUtils.formatNumber(mDetail.getPostNum()));
        // Passes the whole detail to the tag image through setTag.
        viewTag.setTag(mDetail);
        followButton.setFollow(detail.isFollowed());
    }

    @OnClick({R.id.follow_button})
    public void onClick(View v) {
        switch (v.getId()) {
            // follow_button is the only id bound here, so no other case is needed.
            case R.id.follow_button:
                if (onFollowClickListener != null && mDetail != null)
                    onFollowClickListener.onListenClick(mDetail.getTagId(), 0);
                break;
        }
    }

    /**
     * Sets the button, then stores "2" for followed or "1" otherwise. It throws
     * NullPointerException if setDetail has not run.
     */
    public void setFollowed(boolean followed) {
        followButton.setFollow(followed);
        mDetail.setAttStatus(followed?"2":"1");
        // Rebuilds the summary from the detail's current counts in the same format as setDetail.
        tvDesc.setText("书籍" + StringUtils.formatNumber(mDetail.getBookNum()) + "    关注：" + StringUtils.formatNumber(mDetail.getFansNum())
                + "    帖子：" + StringUtils.formatNumber(mDetail.getPostNum()));
    }
}
