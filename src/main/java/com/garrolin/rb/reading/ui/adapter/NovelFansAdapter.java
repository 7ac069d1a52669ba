/*
 * Binds each fan of a book's ranking into a row of the item_novel_fans layout. bindView picks the
 * rank marker from the row's adapter position, so the list order is the rank order. It then fills
 * the avatar, name, fans level and value from the UserFans item. ViewHolder looks up the six child
 * views once per created row, and bindView only sets them. Because rows are recycled, every view
 * it touches is set again on each bind.
 */
package com.garrolin.rb.reading.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.component.user.FansRankView;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.garrolin.rb.reading.server.entity.UserFans;

/**
 * The book's fans ranking on its detail page, in ranking order: the first three rows get medals,
 * the others their rank number; each row shows the fan's avatar, name, fans title and fans value.
 */
public class NovelFansAdapter extends BaseAdapter<UserFans, NovelFansAdapter.ViewHolder> {

    /**
     * Passes the row layout to BaseAdapter; ViewHolder below expects each id it looks up to exist
     * in item_novel_fans.
     */
    public NovelFansAdapter(Context context) {
        super(context, R.layout.item_novel_fans);
    }

    @Override
    protected void bindView(ViewHolder holder, UserFans item) {
        // The rank is the row's adapter position plus one, so the items must already be sorted by
        // rank: position 0 gets the first medal, and position 3 shows "4".
        int position = holder.getAdapterPosition();
        // Set on both branches, since rows are reused.
        switch (position) {
            case 0:
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(View.GONE);
                holder.ivRank.setImageResource(R.mipmap.fanslist_rank1);
                break;
            case 1:
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(View.GONE);
                holder.ivRank.setImageResource(R.mipmap.fanslist_rank2);
                break;
            case 2:
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.tvRank.setVisibility(View.GONE);
                holder.ivRank.setImageResource(R.mipmap.fanslist_rank3);
                break;
            default:
                holder.ivRank.setVisibility(View.GONE);
                holder.tvRank.setVisibility(View.VISIBLE);
                holder.tvRank.setText(String.valueOf(position + 1));
                break;
        }
        holder.ivHead.setUrl(item.getImgUrl(), null, String.valueOf(item.getUserId()), true);
        holder.tvName.setText(item.getNickName());
        // Only a null level code hides the title view; any other code, even an empty one, shows it
        // with the level name.
        if (item.getFansLevelCode() != null) {
            holder.viewFans.setVisibility(View.VISIBLE);
            holder.viewFans.setFansLevel(item.getFansLevelName(), item.getFansLevelCode());
        } else {
            holder.viewFans.setVisibility(View.GONE);
        }
        holder.tvValue.setText(StringUtils.formatNumber(item.getFansValue()));
    }

    public static class ViewHolder extends BaseViewHolder {
        ImageView ivRank;
        TextView tvRank;
        HeaderView ivHead;
        TextView tvName;
        FansRankView viewFans;
        TextView tvValue;

        /**
         * Each child view is found once per created row, and bindView reuses these references on
         * every rebind instead of searching the view tree again.
         */
        public ViewHolder(View view) {
            super(view);
            ivRank = view.findViewById(R.id.iv_rank);
            tvRank = view.findViewById(R.id.tv_rank);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            viewFans = view.findViewById(R.id.viewFans);
            tvValue = view.findViewById(R.id.tv_value);
        }
    }
}
