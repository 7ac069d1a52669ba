/*
 * Binds each recommended book into a grid cell showing its cover and name. The screen supplies the
 * layout and the list, and taps on the cell container arrive as child clicks for that position.
 * convert runs on every bind, resetting the name and starting a fresh Glide load for the cover.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.RecommendBookListByBookIdBean;

import java.util.List;

//读完页的热门推荐，3列网格的书：封面和书名
public class RecommendBookAdapter extends BaseQuickAdapter<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean, BaseViewHolder> {

    /**
     * Context used only to start Glide cover requests.
     */
    private Context mContext;

    public RecommendBookAdapter(int layoutResId, List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBookListByBookIdBean.DataBean.RecommendBookListBean item) {
        RelativeLayout iBookDetailHotRecomandAll = helper.getView(R.id.iBookDetailHotRecomand_Layout_All);
        ImageView iBookDetailHotRecomandIcon = helper.getView(R.id.iBookDetailHotRecomand_Img_Icon);
        TextView iBookDetailHotRecomandName = helper.getView(R.id.iBookDetailHotRecomand_Txt_Name);

        // A null book name leaves the cell's title empty.
        iBookDetailHotRecomandName.setText(item.getBookName());
        //加载封面
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei);
        // Covers get a 5 px radius, with font_zhanwei shown on failure. into() drops any load
        // still pending on this reused view.
        Glide.with(mContext).load(item.getImgUrl()).apply(options).into(iBookDetailHotRecomandIcon);

        // Only the container is registered, so a tap anywhere in the cell reports that container's
        // id.
        helper.addOnClickListener(R.id.iBookDetailHotRecomand_Layout_All);
    }
}
