/*
 * A follow button inflated from item_button_follow; setFollow switches the bound tvFollow between
 * the followed and unfollowed text and background, and sets its selected state to match.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.view.BaseRxView;

public class FollowButton extends BaseRxView {

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses tvFollow without a null check, so it must run only after binding.
     */
    public void setFollow(boolean state) {
        // The selected state lets selector resources in the layout, such as text colors, track the
        // follow state.
        tvFollow.setSelected(state);
        if (state) {
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.bg_followed_15);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.bg_gradient_15);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_button_follow;
    }
}
