/*
 * Binds each suggested book into a cell of a scrolling strip, showing its cover and name. The
 * screen supplies the layout and the list, and taps on the cell container arrive as child clicks
 * for that position. convert runs on every bind, resetting the name and starting a fresh Glide
 * load for the cover.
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

//书籍详情的猜你喜欢，横向滑动的书：封面和书名
public class RecommendBookNewAdapter extends BaseQuickAdapter<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean, BaseViewHolder> {

    /**
     * Context used only to start Glide cover requests.
     */
    private Context mContext;

    public RecommendBookNewAdapter(int layoutResId, List<RecommendBookListByBookIdBean.DataBean.RecommendBookListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBookListByBookIdBean.DataBean.RecommendBookListBean item) {
        RelativeLayout iBookDetailHotRecomandNewAll = helper.getView(R.id.iBookDetailHotRecomandNew_Layout_All);
        ImageView iBookDetailHotRecomandNewIcon = helper.getView(R.id.iBookDetailHotRecomandNew_Img_Icon);
        TextView iBookDetailHotRecomandNewName = helper.getView(R.id.iBookDetailHotRecomandNew_Txt_Name);

        // A null book name leaves the cell's title empty.
        iBookDetailHotRecomandNewName.setText(item.getBookName());
        //加载封面
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei);
        // Covers get a 5 px radius, and font_zhanwei appears on failure. into() cancels any
        // pending load on this recycled view.
        Glide.with(mContext).load(item.getImgUrl()).apply(options).into(iBookDetailHotRecomandNewIcon);

        // Only the container is registered, so a tap anywhere in the cell reports that container's
        // id.
        helper.addOnClickListener(R.id.iBookDetailHotRecomandNew_Layout_All);
    }
}
