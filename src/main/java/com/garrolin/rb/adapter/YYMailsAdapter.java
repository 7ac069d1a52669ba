/*
 * Shows notice items as list rows. The constructor gives the base adapter item_yymail_layout as
 * the row layout, and bindView fills one holder from one ListBean. It loads the sender avatar and
 * the resource cover through Glide and writes the time, notice text, resource name and author into
 * text views. The holder's fields are set by ButterKnife when the holder is built.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.service.bean.ListNoticesBean;

public class YYMailsAdapter extends BaseAdapter<ListNoticesBean.DataBean.ListBean, YYMailsAdapter.ViewHolder> {
    public YYMailsAdapter(Context context) {
        super(context, R.layout.item_yymail_layout);
    }

    @Override
    protected void bindView(ViewHolder holder, ListNoticesBean.DataBean.ListBean data) {
        // The avatar gets 1 px corners and the cover gets 6 px corners. Either image falls back to
        // the placeholder mipmap if its load fails.
        Glide.with(mContext).load(data.getUserImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).error(R.mipmap.font_zhanwei)).into(holder.iYYMail_Img_UserHead);
        Glide.with(mContext).load(data.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(6)).error(R.mipmap.font_zhanwei)).into(holder.iYYMail_Img_Font);
        holder.iYYMail_Txt_Time.setText(data.getCreateTime());
        holder.iYYMail_Txt_Tittle.setText(data.getNoticeContent());
        holder.iYYMail_Txt_BookName.setText(data.getResourceName());
        holder.iYYMail_Txt_BookUser.setText(data.getAuthorName());

        // Registers the whole row layout for child-click callbacks. Taps then reach the adapter's
        // child-click listener with this view id instead of a listener attached per row.
        holder.addOnClickListener(R.id.iYYMail_Layout_All);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iYYMail_Img_Font)
        ImageView iYYMail_Img_Font;
        @BindView(R.id.iYYMail_Img_UserHead)
        ImageView iYYMail_Img_UserHead;

        @BindView(R.id.iYYMail_Txt_Time)
        TextView iYYMail_Txt_Time;
        @BindView(R.id.iYYMail_Txt_Tittle)
        TextView iYYMail_Txt_Tittle;
        @BindView(R.id.iYYMail_Txt_BookName)
        TextView iYYMail_Txt_BookName;
        @BindView(R.id.iYYMail_Txt_BookUser)
        TextView iYYMail_Txt_BookUser;
        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view. It must run in the constructor,
            // because bindView reads those fields as soon as the holder is bound.
            ButterKnife.bind(this, view);
        }
    }

}
