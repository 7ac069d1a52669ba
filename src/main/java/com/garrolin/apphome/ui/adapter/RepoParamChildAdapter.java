/*
 * Lists RepoParamChild classify names and marks a single row as selected by comparing its layout
 * position with selectedPosition; unlike RepoParamAdapter, it sets no background here.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.RepoParamChild;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import shared.annotation.nullness.NonNullParam;

public class RepoParamChildAdapter extends BaseAdapter<RepoParamChild, RepoParamChildAdapter.ViewHolder> {

    /**
     * Defaults to 0, so the first child is selected until a caller picks another; a negative or
     * out-of-range value leaves no row selected.
     */
    private int selectedPosition;

    public RepoParamChildAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_repo_param_child);
    }

    @Override
    protected void convert(ViewHolder helper, RepoParamChild item) {
        helper.tvItem.setText(item.getClassifyName());
        helper.tvItem.setSelected(selectedPosition == helper.getLayoutPosition());
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is used because both the old and the new selected rows must be rebound.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_item)
        TextView tvItem;

        public ViewHolder(@NonNullParam View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
