/*
 * Compact tag header showing a tag's name, a one-line summary of its book, fan and post counts,
 * and a small follow button, all filled from a TagDetail. setDetail stores that detail, and
 * setFollowed and onClick read it, so setDetail must run before them. A follow tap only reports
 * the tag id to the listener. The displayed state changes when the owner calls setFollowed.
 */
package com.garrolin.rb.community.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.rb.R;
import com.garrolin.rb.community.component.BarFollowButton;
import com.garrolin.rb.community.component.TagImageView;
import com.garrolin.rb.community.component.listener.OnFollowClickListener;
import com.garrolin.rb.community.server.entity.TagDetail;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.libbase.utils.StringUtils;

public class TagBarHeader extends BaseView {

    @BindView(R.id.view_tag_bar)
    TagImageView viewTag;
    @BindView(R.id.tv_tag_bar)
    TextView tvTagBar;
    @BindView(R.id.tv_desc_bar)
    TextView tvDescBar;
    @BindView(R.id.follow_tiny)
    BarFollowButton followTiny;

    /**
     * Receives follow taps. While it is unset, taps are ignored.
     */
    private OnFollowClickListener onFollowClickListener;
    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    /**
     * Detail from the last setDetail call. It is null before then, and onClick skips the callback
     * in that case.
     */
    private TagDetail mDetail;

    public TagBarHeader(Context context) {
        this(context, null);
    }

    public TagBarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagBarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_tag_bar;
    }

    @Override
    protected void initView() {

    }

    public void setDetail(TagDetail detail) {
        mDetail = detail;
        tvTagBar.setText(detail.getTagName());
        // Each count passes through StringUtils.formatNumber, and the three labelled parts are
        // joined with four spaces between them.
        tvDescBar.setText("书籍" + StringUtils.formatNumber(mDetail.getBookNum()) + "    关注：" + StringUtils.formatNumber(mDetail.getFansNum())
                + "    帖子：" + StringUtils.formatNumber(mDetail.getPostNum()));
        // Hands the whole detail to the tag image through setTag.
        viewTag.setTag(mDetail);
        followTiny.setFollow(mDetail.isFollowed());
    }

    /**
     * Updates the button and stores "2" for followed or "1" otherwise in the detail. The summary
     * text is not redrawn, and without a prior setDetail this throws NullPointerException.
     */
    public void setFollowed(boolean isFollowed) {
        followTiny.setFollow(isFollowed);
        mDetail.setAttStatus(isFollowed?"2":"1");
    }

    @OnClick({R.id.follow_tiny})
    public void onClick(View v) {
        // Only follow_tiny is bound to this method, so the switch has one case and other ids fall
        // through silently.
        switch (v.getId()) {
            case R.id.follow_tiny:
                if (onFollowClickListener!=null&&mDetail!=null) {
                    // Sends the tag id with 0 as the second argument.
                    onFollowClickListener.onListenClick(mDetail.getTagId(), 0);
                }
                break;
        }
    }
}
