/*
 * Shows a list of notices in a RecyclerView, each row with a time, a user avatar, the notice text,
 * a cover image, a resource name and an author. The list is kept by reference, so setList swaps
 * the whole data set and redraws every row. The holder's views are bound through ButterKnife.
 * Images load through Glide with the context passed at construction.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ListNoticesBean;

import java.util.ArrayList;
import java.util.List;

public class DemoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null before the RecyclerView asks for its size.
     */
    private List<ListNoticesBean.DataBean.ListBean> list;
    Context mContext;

    public DemoAdapter(Context mContext, List<ListNoticesBean.DataBean.ListBean> list) {
        this.list = list;
        this.mContext = mContext;

    }

    public void setList(ArrayList<ListNoticesBean.DataBean.ListBean> list) {
        this.list = list;
        // notifyDataSetChanged redraws all rows, because the adapter keeps no diff between the old
        // and the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for its layout parameters.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yymail_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The avatar uses a 1 pixel corner radius and the cover 6 pixels. Both fall back to the
        // placeholder mipmap on error.
        Glide.with(mContext).load(list.get(position).getUserImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) 1))
                .error(R.mipmap.font_zhanwei)).into(itemHolder.iYYMail_Img_UserHead);
        Glide.with(mContext).load(list.get(position).getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) 6))
                .error(R.mipmap.font_zhanwei)).into(itemHolder.iYYMail_Img_Font);
        itemHolder.iYYMail_Txt_Time.setText(list.get(position).getCreateTime());
        itemHolder.iYYMail_Txt_Tittle.setText(list.get(position).getNoticeContent());
        itemHolder.iYYMail_Txt_BookName.setText(list.get(position).getResourceName());
        itemHolder.iYYMail_Txt_BookUser.setText(list.get(position).getAuthorName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iYYMail_Txt_Time)
        TextView iYYMail_Txt_Time;
        @BindView(R.id.iYYMail_Img_UserHead)
        ImageView iYYMail_Img_UserHead;
        @BindView(R.id.iYYMail_Txt_Tittle)
        TextView iYYMail_Txt_Tittle;
        @BindView(R.id.iYYMail_Img_Font)
        ImageView iYYMail_Img_Font;
        @BindView(R.id.iYYMail_Txt_BookName)
        TextView iYYMail_Txt_BookName;
        @BindView(R.id.iYYMail_Txt_BookUser)
        TextView iYYMail_Txt_BookUser;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
