/*
 * Spaces items in a three-column grid. Each item's left and right offsets add up to eachSpace and
 * depend on its column, so the outer edges get margin and neighbouring items get mSpace between
 * them.
 */
package com.garrolin.rb.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class ShellDecoration extends RecyclerView.ItemDecoration {
    // 每行首尾两项距离外边缘的间距
    private int margin = SizeUtils.dp2px(7);
    // 每项左右偏移之和
    private int eachSpace = SizeUtils.dp2px(34) / 3;
    // 相邻两项之间的间距
    private int mSpace = SizeUtils.dp2px(10);


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int left = 0;
        int right = 0;
        // At 1 px per dp, eachSpace is 34 / 3 = 11. Column 0 gets 7 and 4, column 1 gets 6 and 5,
        // and column 2 gets 5 and 7, so each gap is 4 + 6 or 5 + 5 = 10. Position -1 gives mod -1
        // and zero offsets.
        int mod = position % 3;
        if (mod == 0) {
            left = margin;
            right = eachSpace - left;
        } else if (mod == 1) {
            left = mSpace - (eachSpace - margin);
            right = eachSpace - left;
        } else if (mod == 2) {
            right = margin;
            left = mSpace - (eachSpace - (mSpace - (eachSpace - right)));
        }
        outRect.set(left, 0, right, 0);
    }
}
