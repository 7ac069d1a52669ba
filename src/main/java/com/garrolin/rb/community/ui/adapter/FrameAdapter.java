/*
 * Shows a list of UserFrame avatar frames. Each row shows the frame's image and name, highlights
 * its background when its layout position equals selectedIndex, and dims frames the user has not
 * got. setSelectedIndex moves the highlight and rebinds every row.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.UserFrame;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;

public class FrameAdapter extends BaseAdapter<UserFrame, FrameAdapter.ViewHolder> {

    /**
     * Layout position of the highlighted row. It defaults to 0, so the first row is highlighted
     * until setSelectedIndex is called.
     */
    private int selectedIndex;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public FrameAdapter(Context context) {
        super(context, R.layout.item_header_frame);
    }

    @Override
    protected void bindView(ViewHolder holder, UserFrame data) {
        // A frame id of -1 marks the entry for having no frame. That entry shows a local drawable
        // and a fixed label instead of a remote image and a frame name.
        if (data.getFrameId()!=-1){
            Glide.with(mContext).load(data.getImgUrl()).into(holder.ivFrame);
            holder.tvFrame.setText(data.getFrameName());
        }else {
            Glide.with(mContext).load(R.drawable.icon_frame_none).into(holder.ivFrame);
            holder.tvFrame.setText("无头像框");
        }

        holder.rlBg.setSelected(holder.getLayoutPosition() == selectedIndex);
        holder.rlBg.setSelected(selectedIndex == holder.getLayoutPosition());
        // Frames the user has got, and the no-frame entry, show at full opacity, and any other
        // frame is drawn at 0.25 alpha. Both branches set alpha so a reused row does not keep the
        // last value.
        if (data.isGot()||data.getFrameId()==-1){
            holder.llItem.setAlpha(1.0f);
        }else {
            holder.llItem.setAlpha(0.25f);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.iv_frame)
        MyImageView ivFrame;
        @BindView(R.id.tv_frame)
        TextView tvFrame;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
