/*
 * An outlined follow button. setFollow marks tvFollow as selected, puts the stroke or followed
 * background on the whole view rather than on the text, and picks one of three labels. The layout
 * comes from item_button_follow_stoke via the base view.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.view.BaseRxView;

/**
 * describe: 线面关注按钮
 */
public class FollowStrokeButton extends BaseRxView {

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    public FollowStrokeButton(Context context) {
        this(context, null);
    }

    public FollowStrokeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowStrokeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFollow(boolean state, boolean both) {
        tvFollow.setSelected(state);
        if (!state) {
            // The background is set on the container itself, so it covers the whole button rather
            // than only the text view.
            setBackgroundResource(R.drawable.bg_style_stroke_14);
        } else {
            setBackgroundResource(R.drawable.bg_followed_14);
        }
        // Three cases: an unfollowed state always shows 关注 whatever the value of both; a followed
        // state shows 互相关注 when both is true and 已关注 otherwise.
        tvFollow.setText(state ? both ? "互相关注" : "已关注" : "关注");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_button_follow_stoke;
    }
}
