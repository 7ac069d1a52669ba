/*
 * Shows each SortParams as a grid cell with its classify name as text and its logo loaded by
 * Glide. The holder binds both views itself when it is created.
 */
package com.garrolin.rb.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.server.entiity.sort.SortParams;

public class SortGridAdapter extends BaseAdapter<SortParams, SortGridAdapter.ViewHolder> {

    public SortGridAdapter(Context context) {
        super(context, R.layout.item_sort_grid);
    }

    @Override
    protected void bindView(ViewHolder holder, SortParams params) {
        holder.tvParam.setText(params.getClassifyName());
        // Loads the logo URL into ivParam, with the request scoped to mContext and no placeholder
        // or transform.
        Glide.with(mContext)
                .load(params.getLogo())
                .into(holder.ivParam);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_param)
        ImageView ivParam;
        @BindView(R.id.tv_param)
        TextView tvParam;

        public ViewHolder(View view) {
            super(view);
            // Fills ivParam and tvParam from the row view.
            ButterKnife.bind(this, view);
        }

    }
}
