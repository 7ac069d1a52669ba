/*
 * Binds each recommendation region of the search page into a tab showing its name, with styling
 * and an underline that follow the item's isClick flag. Selection lives on the items themselves,
 * so convert only reads it. For the look to change, the flags must be updated and the rows
 * rebound.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.SearchPageRecommendRegionListBean;

import java.util.List;

//搜索页推荐的分类导航，选中的一项加粗并显示下划线
public class SearchRecomondTabTabAdapter extends BaseQuickAdapter<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean, BaseViewHolder> {

    private Context mContext;

    public SearchRecomondTabTabAdapter(int layoutResId, List<SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPageRecommendRegionListBean.DataBean.RecommendRegionListBean item) {
        RelativeLayout iSearchTabAll = helper.getView(R.id.iSearchTab_Layout_All);
        TextView iSearchTabName = helper.getView(R.id.iSearchTab_Txt_Name);
        View iSearchTabLine = helper.getView(R.id.iSearchTab_View_Line);

        iSearchTabName.setText(item.getName());
        // Both states are set since rows are reused.
        if (item.isClick()) {
            // The selected tab gets dark, bold text, and every other tab gets grey, regular text.
            iSearchTabName.setTextColor(Color.parseColor("#333333"));
            iSearchTabName.setTypeface(Typeface.DEFAULT_BOLD);
            iSearchTabLine.setVisibility(View.VISIBLE);
        } else {
            iSearchTabName.setTextColor(Color.parseColor("#999999"));
            iSearchTabName.setTypeface(Typeface.DEFAULT);
            // INVISIBLE keeps the underline's space, so a tab's height does not change when the
            // selection moves.
            iSearchTabLine.setVisibility(View.INVISIBLE);
        }

        // A tap on the container reports the tab's position; the styling itself is left to the
        // next bind.
        helper.addOnClickListener(R.id.iSearchTab_Layout_All);
    }
}
