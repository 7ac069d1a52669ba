/*
 * Shows a list of UserPage users, each row with an avatar, a nickname, notes and a follow button.
 * bindView fills these from the item and decides what is visible. Clicks on the follow button go
 * to the adapter's child-click listener, which is registered on every bind.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.component.TinyFollowButton;
import com.garrolin.rb.community.server.entity.UserPage;
import com.garrolin.rb.component.HeaderView;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.util.manager.UserManager;

public class CommunityFansAdapter extends BaseAdapter<UserPage, CommunityFansAdapter.ViewHolder> {

    public CommunityFansAdapter(Context context) {
        super(context, R.layout.item_community_fans);
    }

    @Override
    protected void bindView(ViewHolder holder, UserPage data) {
        holder.tvTitle.setText(data.getNickName());
        // Null or empty notes fall back to a fixed placeholder text, so a shown description is
        // never blank.
        holder.tvDesc.setText(TextUtils.isEmpty(data.getNotes()) ? "这个人很懒，什么都没留下~" : data.getNotes());
        holder.ivHead.setUrl(data.getImgUrl(), data.getFrame(), String.valueOf(data.getCmUserId()),true,data.isAuthor());
        holder.viewFollow.setFollow(data);
        holder.addOnClickListener(R.id.view_follow);
        // The user id is turned into a string and compared with the logged-in user's id, so the
        // current user's own row hides the follow button. Both branches set visibility because row
        // views are reused and would otherwise keep the previous item's state.
        if (TextUtils.equals(String.valueOf(data.getCmUserId()), UserManager.getInstance().getUserId())) {
            holder.viewFollow.setVisibility(View.GONE);
        } else {
            holder.viewFollow.setVisibility(View.VISIBLE);
        }
        // Banned users show no description line, even when the placeholder text was set above.
        holder.tvDesc.setVisibility(data.isBan() ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_head)
        HeaderView ivHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.view_follow)
        TinyFollowButton viewFollow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
