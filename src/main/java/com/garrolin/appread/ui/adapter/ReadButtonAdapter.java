/*
 * Shows one button per background Drawable, with a stroke on the selected button only. The
 * stroke's drawable is chosen by the selected index, so all buttons share one stroke colour.
 * setSelectedIndex stores the index and rebinds every item. The item at position 3 also shows a
 * night icon.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;

public class ReadButtonAdapter extends BaseAdapter<Drawable, ReadButtonAdapter.ViewHolder> {

    /**
     * Starts at 0; values 0 to 3 pick a stroke drawable, and any other value leaves the stroke
     * background as the view already had it.
     */
    private int selectedIndex;

    public ReadButtonAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_sytle_button);
        selectedIndex = 0;
    }

    @Override
    protected void bindItem(ViewHolder holder, Drawable item) {
        holder.ivNight.setVisibility(View.GONE);
        // The switch depends on the selected index, not on this item's position, so every item
        // gets the same stroke drawable.
        switch (selectedIndex) {
            case 0:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_white);
                break;
            case 1:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_yellow);
                break;
            case 2:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_green);
                break;
            case 3:
                holder.ivStroke.setBackgroundResource(R.drawable.read_button_stroke_night);
                break;
        }
        // Only the item whose position equals the selection shows its stroke.
        if (holder.getLayoutPosition() == selectedIndex)
            holder.ivStroke.setVisibility(View.VISIBLE);
        else holder.ivStroke.setVisibility(View.GONE);
        // Position 3 shows the night icon whether or not it is selected.
        holder.ivNight.setVisibility(holder.getLayoutPosition() == 3 ? View.VISIBLE : View.GONE);
        holder.rlBg.setBackground(item);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // All items are rebound because both the old and the new selection must change, and every
        // stroke drawable depends on the index.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_stroke)
        ImageView ivStroke;
        @BindView(R2.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R2.id.iv_night)
        ImageView ivNight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
