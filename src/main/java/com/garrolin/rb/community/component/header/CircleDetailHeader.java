/*
 * Shows the full header of a book circle. setCircleDetail fills the cover with 4dp rounded
 * corners, the name, a follower and post count line and the follow button state. Tapping the
 * follow button reports the book id to OnFollowClickListener, and tapping the cover opens
 * /home/bookdetail through ARouter. setFollowed updates the button, sets attStatus and rebuilds
 * the count line. Taps and setFollowed depend on circleDetail, which only setCircleDetail assigns.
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
import com.garrolin.rb.community.component.FollowButton;
import com.garrolin.rb.community.component.listener.OnFollowClickListener;
import com.garrolin.rb.community.server.entity.CircleDetail;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.libbase.utils.StringUtils;

public class CircleDetailHeader extends BaseView {
    @BindView(R.id.view_tag)
    ImageView viewTag;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.follow_button)
    FollowButton followButton;

    private OnFollowClickListener onFollowClickListener;
    /**
     * Stays null until setCircleDetail; onClick checks it, setFollowed does not.
     */
    private CircleDetail circleDetail;

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public CircleDetailHeader(Context context) {
        this(context, null);
    }

    public CircleDetailHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_circle_detail;
    }

    @Override
    protected void initView() {

    }

    /**
     * circleDetail must be non-null, since every field is read without a check.
     */
    public void setCircleDetail(CircleDetail circleDetail) {
        this.circleDetail = circleDetail;
        tvTag.setText(circleDetail.getBookName());
        // Both counts are formatted with StringUtils.formatNumber and separated by four spaces.
        tvDesc.setText("关注：" + StringUtils.formatNumber(circleDetail.getFansNum()) + "    帖子：" + StringUtils.formatNumber(circleDetail.getPostNum()));
        // The placeholder shows while loading. The cover is center-cropped, then rounded with a
        // 4dp radius converted to pixels.
        Glide.with(getContext()).load(circleDetail.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4))))
                .into(viewTag);
        followButton.setFollow(circleDetail.isFollowed());
    }

    @OnClick({R.id.follow_button, R.id.view_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow_button:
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
     * Must follow setCircleDetail, because circleDetail is dereferenced directly. attStatus
     * becomes "2" when followed and "1" otherwise, and the count line is rebuilt from the detail.
     */
    public void setFollowed(boolean followed) {
        followButton.setFollow(followed);
        circleDetail.setAttStatus(followed ? "2" : "1");
        tvDesc.setText("关注：" + StringUtils.formatNumber(circleDetail.getFansNum()) + "    帖子：" + StringUtils.formatNumber(circleDetail.getPostNum()));
    }
}
