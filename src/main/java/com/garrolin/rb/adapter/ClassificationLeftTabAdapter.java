/*
 * Binds the left-hand menu of the classification page. Each entry shows its rank name, and the
 * bean's isClickState decides whether it is drawn highlighted. The adapter holds no selection of
 * its own, so a tap changes the look only after the host sets the flags and refreshes.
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
import com.garrolin.rb.service.bean.ConfigRankConfigListBean;

import java.util.List;

//分类页左侧导航：固定的“分类”加各排行榜
public class ClassificationLeftTabAdapter extends BaseQuickAdapter<ConfigRankConfigListBean.DataBean.RankConfigListBean, BaseViewHolder> {

    private Context mContext;

    public ClassificationLeftTabAdapter(int layoutResId, List<ConfigRankConfigListBean.DataBean.RankConfigListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigRankConfigListBean.DataBean.RankConfigListBean item) {
        RelativeLayout iClassificationAll = helper.getView(R.id.iClassification_Layout_All);
        TextView iClassificationName = helper.getView(R.id.iClassification_Txt_Name);
        View iClassificationLine = helper.getView(R.id.iClassification_View_Line);

        iClassificationName.setText(item.getRankName());
        // The selected entry is on a white background with the mark on its left.
        if (item.isClickState()) {
            // Background, color, weight and mark are all set in both branches, because recycled
            // rows would otherwise keep their old state.
            iClassificationAll.setBackgroundColor(Color.parseColor("#FFFFFF"));
            iClassificationName.setTextColor(Color.parseColor("#EB6EA5"));
            iClassificationName.setTypeface(Typeface.DEFAULT_BOLD);
            iClassificationLine.setVisibility(View.VISIBLE);
        } else {
            iClassificationAll.setBackgroundColor(Color.parseColor("#F7F7F7"));
            iClassificationName.setTextColor(Color.parseColor("#666666"));
            iClassificationName.setTypeface(Typeface.DEFAULT);
            // INVISIBLE rather than GONE keeps the mark's space, so the name doesn't shift when
            // the selection moves.
            iClassificationLine.setVisibility(View.INVISIBLE);
        }

        // Taps anywhere on the entry reach the host's child-click listener.
        helper.addOnClickListener(R.id.iClassification_Layout_All);
    }
}
