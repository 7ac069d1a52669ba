/*
 * Binds recommended-book entries into rows sized so that three posters fit across the screen. Each
 * row gets a cover loaded by Glide from the entry's image URL and a title coloured by the current
 * reading page style.
 */
package com.garrolin.rb.reading.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.ui.adapter.BaseAdapter;
import com.garrolin.rb.read.widget.page.ScreenUtils;
import com.garrolin.rb.reading.manager.ReadSettingManager;
import com.garrolin.rb.reading.model.PageStyle;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;

public class RecommendAdapter extends BaseAdapter<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean, RecommendAdapter.ViewHolder> {

    public RecommendAdapter(Context context) {
        super(context, R.layout.item_book_recommend);
    }

    @Override
    protected void bindView(ViewHolder holder, RecommendBookListByBookIdBean.DataBean.RecommendBookListBean bean) {
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        ViewGroup.LayoutParams layoutParams = holder.ivPoster.getLayoutParams();
        // Subtracts 86dp of margins and gaps from the screen width and splits the rest in three;
        // on a 1080px screen at density 3 that is (1080 - 258) / 3 = 274px.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40 + 36 + 10)) / 3;
        // Keeps a 96:128 width-to-height ratio using integer division, so 274 * 128 / 96 gives
        // 365px.
        layoutParams.height = layoutParams.width * 128 / 96;
        holder.ivPoster.setLayoutParams(layoutParams);
        holder.tvTitle.setText(bean.getBookName());
        Glide.with(mContext)
                .load(bean.getImgUrl())
                .into(holder.ivPoster);
        // The colour comes from the style at bind time, so rows already on screen change only when
        // rebound.
        holder.tvTitle.setTextColor(mContext.getResources().getColor(pageStyle.getFontColor()));
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.cdView)
        CardView cdView;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
