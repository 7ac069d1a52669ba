/*
 * A follow button whose content is inflated from item_button_follow_bar by the base view;
 * setFollow switches the bound tvFollow between the followed and unfollowed text and background.
 */
package com.garrolin.rb.community.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.garrolin.rb.R;
import com.garrolin.rb.libbase.base.view.BaseRxView;

public class BarFollowButton extends BaseRxView {

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    public BarFollowButton(Context context) {
        this(context, null);
    }

    public BarFollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarFollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Dereferences tvFollow without a null check, so it may only be called after the view has been
     * bound from its layout.
     */
    public void setFollow(boolean state) {
        // The selected state is set along with the text so selector-based resources in the layout,
        // such as text colors, can follow it.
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
        return R.layout.item_button_follow_bar;
    }
}
