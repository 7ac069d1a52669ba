/*
 * Binds the category chips above the ranking list. Each chip shows its category name, and
 * isClickState picks pink text on a light pink background, or grey text on light grey. Selection
 * lives in the beans, so if several items are flagged, all of them are drawn highlighted.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.BookClassifyGetBookClassifyListByParamsBean;

import java.util.List;

//分类页排行榜上方的分类导航：固定的“全部”加各分类
public class ClassificationRightTabAdapter extends BaseQuickAdapter<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean, BaseViewHolder> {

    private Context mContext;

    public ClassificationRightTabAdapter(int layoutResId, List<BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookClassifyGetBookClassifyListByParamsBean.BookClassifyGetBookClassifyListByParamsDataBean.BookClassifyGetBookClassifyListByParamsListBean item) {
        RelativeLayout iClassificationRightTabAll = helper.getView(R.id.iClassificationRightTab_Layout_All);
        TextView iClassificationRightTabName = helper.getView(R.id.iClassificationRightTab_Txt_Name);

        iClassificationRightTabName.setText(item.getClassifyName());
        // The selected category is highlighted; both states are set since rows are reused.
        if (item.isClickState()) {
            iClassificationRightTabName.setTextColor(Color.parseColor("#EB6EA5"));
            // The background goes on the TextView, not on the row layout, so the highlight covers
            // only the text's own bounds.
            iClassificationRightTabName.setBackgroundColor(Color.parseColor("#FDEFF5"));
        } else {
            iClassificationRightTabName.setTextColor(Color.parseColor("#666666"));
            iClassificationRightTabName.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }

        // The tap target is the row layout, and its position goes to the host's child-click
        // listener.
        helper.addOnClickListener(R.id.iClassificationRightTab_Layout_All);
    }
}
