/*
 * Adapter for a list of SortTab items that highlights one tab. Each row shows the item's rank
 * name. The row whose layout position equals selectIndex shows its background image with white
 * text. Other rows hide the image and use dark grey text. setSelectIndex redraws every row so only
 * one tab stays highlighted.
 */
package com.garrolin.rb.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.server.entiity.sort.SortTab;

public class SortTabAdapter extends BaseAdapter<SortTab, SortTabAdapter.ViewHolder> {

    /**
     * Layout position of the highlighted tab. It defaults to 0, so the first tab starts selected.
     */
    private int selectIndex;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public SortTabAdapter(Context context) {
        super(context, R.layout.item_sort_tab);
    }

    @Override
    protected void bindView(ViewHolder holder, SortTab item) {
        holder.tvType.setText(item.getRankName());
        if (selectIndex == holder.getLayoutPosition()) {
            holder.ivBg.setVisibility(View.VISIBLE);
            holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
        } else {
            // GONE, unlike the INVISIBLE used in SortParamAdapter, drops the image from layout
            // entirely for unselected tabs.
            holder.ivBg.setVisibility(View.GONE);
            holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(View view) {
            super(view);
            // Binds ivBg and tvType by their @BindView ids for this holder.
            ButterKnife.bind(this, view);
        }
    }
}
