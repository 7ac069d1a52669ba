/*
 * Gives the item at adapter position 1 an 11dp top gap and every other item, position 0 included,
 * zero offsets.
 */
package com.garrolin.appcommunity.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class NovelDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing = SizeUtils.dp2px(11f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // All four sides are set explicitly, replacing whatever the super call left in outRect;
        // position 2, for example, gets no top gap.
        outRect.set(0, position == 1 ? topSpacing : 0, 0, 0);
    }
}
