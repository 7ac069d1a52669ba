/*
 * Fills one chapter row of a consumption detail list with the chapter name and two amounts. The
 * first amount is always visible. The second is hidden unless its count is positive, so zero and
 * negative counts both hide it. The row layout is registered as a child-click target.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.service.bean.ConsumeDetailsListBean;

import java.util.List;

public class ConsumptionHistoryDetailAdapter extends BaseQuickAdapter<ConsumeDetailsListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Stored by the three-argument constructor but not read in convert.
     */
    private Context mContext;

    public ConsumptionHistoryDetailAdapter(int layoutResId, @Nullable List<ConsumeDetailsListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public ConsumptionHistoryDetailAdapter(int layoutResId, @Nullable List<ConsumeDetailsListBean.DataBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeDetailsListBean.DataBean.ListBean item) {

        helper.getLayoutPosition();

        LinearLayout iConsumptionHistoryDetail_Layout_All = helper.getView(R.id.iConsumptionHistoryDetail_Layout_All);
        TextView iConsumptionHistoryDetail_Txt_BookName = helper.getView(R.id.iConsumptionHistoryDetail_Txt_BookName);
        TextView iConsumptionHistoryDetail_Txt_ConsumptionMoney = helper.getView(R.id.iConsumptionHistoryDetail_Txt_ConsumptionMoney);
        TextView iConsumptionHistoryDetail_Txt_ConsumptionMoney2 = helper.getView(R.id.iConsumptionHistoryDetail_Txt_ConsumptionMoney2);
        // String.valueOf turns a null chapter name into the text "null" instead of throwing.
        iConsumptionHistoryDetail_Txt_BookName.setText(String.valueOf(item.getChapterName()));
        iConsumptionHistoryDetail_Txt_ConsumptionMoney.setText(String.valueOf(item.getCurrencyCount())+"书币");
        iConsumptionHistoryDetail_Txt_ConsumptionMoney2.setText(String.valueOf(item.getCouponCount())+"代币");
        // Example: a coupon count of 0 or -2 hides the second label, while 5 shows it with its
        // suffix.
        if(item.getCouponCount()<=0){
            iConsumptionHistoryDetail_Txt_ConsumptionMoney2.setVisibility(View.GONE);
        }else {
            iConsumptionHistoryDetail_Txt_ConsumptionMoney2.setVisibility(View.VISIBLE);
        }
        // Taps on the row layout reach the host through the adapter's child-click listener.
        helper.addOnClickListener(R.id.iConsumptionHistoryDetail_Layout_All);

    }

}
