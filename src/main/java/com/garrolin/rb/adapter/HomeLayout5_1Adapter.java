/*
 * Binds the lead book of a book-shop region into a wide row showing the cover, title, notes,
 * author and an optional tag label. convert runs on every bind, so each text view is reset and the
 * tag label's visibility is decided again from the item. The cover loads through Glide, and a tap
 * on the row container goes out as a child click.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookShopBean;

import java.util.List;

//书城样式5：首条单独一行，左封面，右书名、简介、作者和标签
public class HomeLayout5_1Adapter extends BaseQuickAdapter<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean, BaseViewHolder> {

    /**
     * Context used only to start Glide cover requests.
     */
    private Context mContext;

    public HomeLayout5_1Adapter(int layoutResId, List<BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShopBean.DataBean.RecommendRegionListBean.RecommendContentListBean item) {
        ImageView iconImg = helper.getView(R.id.homeLayout5_Img_Icon1);
        TextView nameTxt = helper.getView(R.id.homeLayout5_Txt_Name1);
        TextView notesTxt = helper.getView(R.id.homeLayout5_Txt_Notes1);
        TextView authorTxt = helper.getView(R.id.homeLayout5_Txt_Author1);
        TextView tagTxt = helper.getView(R.id.homeLayout5_Txt_Tag1);

        nameTxt.setText(item.getContentName());
        // Notes are set even when null; TextView shows null as empty text.
        notesTxt.setText(item.getNotes());
        authorTxt.setText(item.getAuthorName());
        // The tag label shows only when the item has one; set both ways since rows are reused.
        if (TextUtils.isEmpty(item.getShowTag())) {
            // Both null and "" count as empty. GONE rather than INVISIBLE, so the label's space is
            // freed as well.
            tagTxt.setVisibility(View.GONE);
        } else {
            tagTxt.setVisibility(View.VISIBLE);
            // Text changes only on this branch. A hidden label keeps an earlier row's text, which
            // stays unseen while the label is GONE.
            tagTxt.setText(item.getShowTag());
        }
        //加载图片
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8)).error(R.mipmap.font_zhanwei);
        // The cover gets 8 px corners, and font_zhanwei shows on failure. into() cancels any
        // earlier load on this reused view.
        Glide.with(mContext).load(item.getImgUrl()).apply(options).into(iconImg);

        // Taps on the item container reach the fragment's child-click listener (GoJump).
        helper.addOnClickListener(R.id.homeLayout5_Layout_All1);
    }
}
