/*
 * Fills each row of a list of NovelFrame works with the book name, notes, a category and
 * word-count line, and a cover image. The base adapter calls bindView for each row, passing a
 * holder whose fields ButterKnife has already bound.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.community.server.entity.book.NovelFrame;
import com.garrolin.rb.component.MyImageView;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.libbase.utils.StringUtils;

public class WorksAdapter extends BaseAdapter<NovelFrame, WorksAdapter.ViewHolder> {


    public WorksAdapter(Context context) {
        super(context, R.layout.item_author_work);
    }

    @Override
    protected void bindView(ViewHolder holder, NovelFrame item) {
        holder.tvBook.setText(item.getBookName());
        holder.tvDesc.setText(item.getNotes());
        // Joins the category name and the formatted word count with a middle dot, and ends the
        // line with the 字 suffix.
        holder.tvInfo.setText(item.getClassifyName() + " · " + StringUtils.formatNumber(item.getWordCount())+"字");
        // The cover is center-cropped first and then given 8dp rounded corners, so the corners are
        // cut on the cropped image. The placeholder image shows until the load completes.
        Glide.with(mContext).load(item.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8f))))
                .into(holder.ivPoster);
        // The free tag is hidden for every item, whatever the item's data.
        holder.tvFree.setVisibility(View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.tv_book)
        TextView tvBook;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
