/*
 * Pager tab title that scales smoothly between mMinScale and full size as the pager scrolls,
 * driven by the enter and leave percentages, and bolds its text while selected.
 */
package com.garrolin.rb.component.title;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 带缩放渐变效果的title
 */

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * Smallest scale a fully unselected title shrinks to; 0.9 means 90% of its normal size.
     */
    private float mMinScale = 0.9f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {       // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear interpolation from mMinScale up to 1. With a minimum of 0.9 and enterPercent 0.5,
        // the scale is 0.9 + 0.1 * 0.5 = 0.95, and it reaches 1.0 when the title has fully
        // entered.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {       //  离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter: leavePercent 0 keeps full size and 1 shrinks back to mMinScale.
        // For example, 0.25 gives 0.9 + 0.1 * 0.75 = 0.975.
        setScaleX(mMinScale + (1.0f - mMinScale) * (1 - leavePercent));
        setScaleY(mMinScale + (1.0f - mMinScale) * (1 - leavePercent));
    }

    @Override
    public void onSelected(int index, int totalCount) {     //  被选中
        super.onSelected(index, totalCount);
        // Bolding only toggles on selection changes and is independent of the scale animation.
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {       //  没被选中
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        invalidate();
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * The new minimum takes effect on the next enter or leave callback; the current scale is not
     * recomputed here.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
