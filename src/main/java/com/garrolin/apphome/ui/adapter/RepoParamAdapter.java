/*
 * Shows RepoParam classify names as selectable items, marks one row as selected by its layout
 * position, and chooses the day or night selector background on each bind.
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
import com.garrolin.apphome.server.entity.RepoParam;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import shared.annotation.nullness.NonNullParam;

public class RepoParamAdapter extends BaseAdapter<RepoParam, RepoParamAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called; a value
     * outside the list selects nothing.
     */
    private int selectedPosition;

    public RepoParamAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_repo_param);
    }

    @Override
    protected void convert(ViewHolder helper, RepoParam item) {
        helper.tvItem.setText(item.getClassifyName());
        helper.tvItem.setSelected(selectedPosition == helper.getLayoutPosition());
        helper.tvItem.setBackgroundResource(isNight ? R.drawable.home_repo_param_selector_night
                : R.drawable.home_repo_param_selector);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row so that the old selected row clears and the new one shows as selected.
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
