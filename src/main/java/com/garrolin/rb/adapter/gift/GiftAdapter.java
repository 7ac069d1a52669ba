/*
 * Lists gifts as selectable rows. bindView fills the price, name, image and bonus label from an
 * ItemGift and marks the row selected when its layout position equals selectIndex. Selection lives
 * only in that index, so setSelectIndex redraws every row to move the highlight.
 */
package com.garrolin.rb.adapter.gift;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.gift.entity.ItemGift;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class GiftAdapter extends BaseAdapter<ItemGift, GiftAdapter.RewardViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until setSelectIndex is called.
     */
    private int selectIndex;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public GiftAdapter(Context context) {
        super(context, R.layout.item_gift_reward);
    }

    @Override
    protected void bindView(RewardViewHolder holder, ItemGift item) {
        // Both branches set the state because holders are reused, and a recycled row that was
        // selected would otherwise keep its highlight.
        if (selectIndex == holder.getLayoutPosition()) {
            holder.llItem.setSelected(true);
        } else {
            holder.llItem.setSelected(false);
        }
        holder.tvPrice.setText(String.valueOf(item.getPrice()));
        holder.tvGift.setText(item.getGiftName());
        Glide.with(mContext)
                .load(item.getImgUrl())
                .into(holder.ivGift);
        // The bonus label is hidden when the ticket count is zero or less, but its text is still
        // set either way.
        holder.tvBonus.setVisibility(item.getTicketCount() > 0 ? View.VISIBLE : View.GONE);
        holder.tvBonus.setText("赠" + item.getTicketCount() + "月票");
    }

    public static class RewardViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_gift)
        MyImageView ivGift;
        @BindView(R.id.tv_gift)
        TextView tvGift;
        @BindView(R.id.tv_bonus)
        TextView tvBonus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_item)
        RelativeLayout llItem;

        public RewardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
