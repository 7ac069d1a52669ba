/*
 * Pager tab title for a magic indicator. It draws its text in fake bold while selected and in
 * regular weight otherwise. The enter and leave callbacks keep the base class behavior unchanged.
 */
package com.garrolin.rb.component.title;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中时加粗的title
 */

public class BoldTransitionPagerTitleView extends SimplePagerTitleView {

    public BoldTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {       // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {       //  离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {     //  被选中
        super.onSelected(index, totalCount);
        // Fake bold thickens the glyph strokes through the paint instead of switching typeface.
        // invalidate is needed because changing the paint alone does not repaint the view.
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {       //  没被选中
        super.onDeselected(index, totalCount);
        // Bold is reset on deselection so only the selected tab stays bold.
        getPaint().setFakeBoldText(false);
        invalidate();
    }

}
