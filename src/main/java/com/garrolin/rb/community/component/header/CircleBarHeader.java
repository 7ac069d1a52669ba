/*
 * Shows a compact bar for a book circle. setCircleDetail fills the name, a follower and post count
 * line, a cover with 2dp rounded corners and the follow button state. Tapping the follow button
 * reports the book id to OnFollowClickListener, and tapping the cover opens /home/bookdetail
 * through ARouter. setFollowed updates the button and the detail's attStatus, then re-renders the
 * count line. The detail must be set before setFollowed, and before taps do anything.
 */
package com.garrolin.rb.community.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.BarFollowButton;
import com.garrolin.rb.community.component.listener.OnFollowClickListener;
import com.garrolin.rb.community.server.entity.CircleDetail;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.libbase.utils.StringUtils;

public class CircleBarHeader extends BaseView {
    @BindView(R.id.tv_tag_bar)
    TextView tvTagBar;
    @BindView(R.id.tv_desc_bar)
    TextView tvDescBar;
    @BindView(R.id.follow_tiny)
    BarFollowButton followTiny;
    @BindView(R.id.view_tag)
    ImageView viewTag;
    private OnFollowClickListener onFollowClickListener;
    /**
     * Set only by setCircleDetail; it stays null until then.
     */
    private CircleDetail circleDetail;

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public CircleBarHeader(Context context) {
        this(context, null);
    }

    public CircleBarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_circle_bar;
    }

    @Override
    protected void initView() {
    }

    /**
     * circleDetail must be non-null and the views bound, since both are dereferenced without
     * checks.
     */
    public void setCircleDetail(CircleDetail circleDetail) {
        this.circleDetail = circleDetail;
        tvTagBar.setText(circleDetail.getBookName());
        // Both counts pass through StringUtils.formatNumber; the gap between them is four spaces.
        tvDescBar.setText("关注：" + StringUtils.formatNumber(circleDetail.getFansNum()) + "    帖子：" + StringUtils.formatNumber(circleDetail.getPostNum()));
        // The placeholder shows while loading. Each image is center-cropped, then rounded with a
        // 2dp radius converted to pixels.
        Glide.with(getContext()).load(circleDetail.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(2))))
                .into(viewTag);
        followTiny.setFollow(circleDetail.isFollowed());
    }

    @OnClick({R.id.follow_tiny, R.id.view_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow_tiny:
                if (onFollowClickListener != null && circleDetail != null) {
                    // Sends the book id as a string, with 0 as the second argument.
                    onFollowClickListener.onListenClick(String.valueOf(circleDetail.getBookId()), 0);
                }
                break;
            case R.id.view_tag:
                // Before a detail is set, tapping the cover does nothing.
                if (circleDetail != null)
                    ARouter.getInstance().build("/home/bookdetail")
                            .withString("source_page", "书圈详情书籍")
                            .withString("bookIds", String.valueOf(circleDetail.getBookId()))
                            .navigation();
                break;
        }
    }

    /**
     * Must follow setCircleDetail, because circleDetail is dereferenced without a check. attStatus
     * becomes "2" when followed and "1" otherwise, and the count line is rebuilt from the detail.
     */
    public void setFollowed(boolean followed) {
        followTiny.setFollow(followed);
        circleDetail.setAttStatus(followed ? "2" : "1");
        tvDescBar.setText("关注：" + StringUtils.formatNumber(circleDetail.getFansNum()) + "    帖子：" + StringUtils.formatNumber(circleDetail.getPostNum()));
    }
}
