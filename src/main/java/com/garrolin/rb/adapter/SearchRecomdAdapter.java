/*
 * Binds each recommended book into a ranked row showing a rank number, cover, title, author and
 * notes. The rank is not stored in the item but worked out from the row's position, and the first
 * three ranks get a highlight color. The cover loads through Glide, and a tap on the row container
 * is passed up as a child click.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.RecommendContentListByRegionIdBean;

import java.util.List;

//搜索页的推荐书单：名次、封面、书名、作者和简介，前三名的名次突出显示
public class SearchRecomdAdapter extends BaseQuickAdapter<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean, BaseViewHolder> {

    private Context mContext;

    public SearchRecomdAdapter(int layoutResId, List<RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendContentListByRegionIdBean.DataBean.RecommendContentListBean item) {
        // The list order is the ranking, so the layout position gives the number.
        int position = helper.getLayoutPosition();
        RelativeLayout iSearchAll = helper.getView(R.id.iSearch_Layout_All);
        TextView iSearchRank = helper.getView(R.id.iSearch_Txt_Rank);
        ImageView iSearchIcon = helper.getView(R.id.iSearch_Img_Icon);
        TextView iSearchTittle = helper.getView(R.id.iSearch_Txt_Tittle);
        TextView iSearchAuthor = helper.getView(R.id.iSearch_Txt_Author);
        TextView iSearchContext = helper.getView(R.id.iSearch_Txt_Context);

        // Ranks start at one. For example, position 0 shows "1" and position 3 shows "4".
        iSearchRank.setText(String.valueOf(position + 1));
        // Positions 0, 1 and 2 take the highlight color, and every later position takes the grey.
        // Both cases are set on every bind, since a recycled row that showed rank 2 may next show
        // rank 7.
        iSearchRank.setTextColor(position < 3 ? Color.parseColor("#EB6EA5") : Color.parseColor("#999999"));
        iSearchTittle.setText(item.getContentName());
        iSearchAuthor.setText(item.getAuthorName());
        iSearchContext.setText(item.getNotes());
        //加载封面
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei);
        // Covers get a 5 px radius, and font_zhanwei is shown on failure. into() drops any pending
        // load on this reused view.
        Glide.with(mContext).load(item.getImgUrl()).apply(options).into(iSearchIcon);

        helper.addOnClickListener(R.id.iSearch_Layout_All);
    }
}
