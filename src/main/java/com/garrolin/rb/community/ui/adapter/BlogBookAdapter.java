/*
 * Shows book results as rows with a rounded cover, a name and an author, highlighting the search
 * key in both texts. The key is read on every bind, so setKey affects only rows bound after it is
 * called.
 */
package com.garrolin.rb.community.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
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
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.libbase.utils.StringUtils;

public class BlogBookAdapter extends BaseAdapter<NovelFrame, BlogBookAdapter.ViewHolder> {

    /**
     * Search key to highlight; null until setKey is called.
     */
    private String mKey;

    public void setKey(String key) {
        mKey = key;
    }

    public BlogBookAdapter(Context context) {
        super(context, R.layout.item_blog_book);
    }

    @Override
    protected void bindView(ViewHolder holder, NovelFrame item) {
        // The cover is cropped to fill its view, then given 4dp rounded corners, and a placeholder
        // shows while it loads.
        Glide.with(mContext).load(item.getImgUrl()).placeholder(R.mipmap.font_zhanwei).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4f)))).into(holder.ivPoster);
        // formatSearch's output is parsed as HTML, so any markup it puts around the key shows as
        // styling rather than text. Each call gets a fresh buffer so nothing carries over between
        // fields or rows.
        holder.tvName.setText(Html.fromHtml(StringUtils.formatSearch(item.getBookName(), mKey, new StringBuffer()).toString()));
        holder.tvDesc.setText(Html.fromHtml(StringUtils.formatSearch(item.getAuthorName(), mKey, new StringBuffer()).toString()));
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
