/*
 * Fills one consumption record row with the book name, remark, consume time and two amounts, one
 * suffixed 书币 and one 代币. Each amount is visible only when its count is nonzero, so a row paid in
 * one currency shows a single amount. An arrow image appears only for consume type "1" with more
 * than one purchase. The whole row layout is registered as a child-click target for the host.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.service.bean.ConSumeListBean;

import java.util.List;

public class ConsumptionHistoryAdapter extends BaseQuickAdapter<ConSumeListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor and not read in convert.
     */
    private Context mContext;

    public ConsumptionHistoryAdapter(int layoutResId, @Nullable List<ConSumeListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public ConsumptionHistoryAdapter(int layoutResId, @Nullable List<ConSumeListBean.DataBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConSumeListBean.DataBean.ListBean item) {

        helper.getLayoutPosition();

        RelativeLayout iConsumptionHistory_Layout_All = helper.getView(R.id.iConsumptionHistory_Layout_All);
        TextView iConsumptionHistory_Txt_BookName = helper.getView(R.id.iConsumptionHistory_Txt_BookName);
        TextView iRechargeHistory_Txt_Chapter = helper.getView(R.id.iRechargeHistory_Txt_Chapter);
        TextView iRechargeHistory_Txt_Time = helper.getView(R.id.iRechargeHistory_Txt_Time);
        TextView iConsumptionHistory_Txt_ConsumptionMoney = helper.getView(R.id.iConsumptionHistory_Txt_ConsumptionMoney);
        TextView iConsumptionHistory_Txt_replaceMoney = helper.getView(R.id.iConsumptionHistory_Txt_replaceMoney);
        ImageView iConsumptionHistory_Img_Go = helper.getView(R.id.iConsumptionHistory_Img_Go);
        iConsumptionHistory_Txt_BookName.setText(item.getBookName());
        iRechargeHistory_Txt_Chapter.setText(String.valueOf(item.getRemark()));
        iRechargeHistory_Txt_Time.setText(String.valueOf(item.getConsumeTime()));
        iConsumptionHistory_Txt_ConsumptionMoney.setText(String.valueOf(item.getCurrencyCount())+"书币");
        iConsumptionHistory_Txt_replaceMoney.setText(String.valueOf(item.getCouponCount())+"代币");
        // Each amount's text is set before its visibility, and every branch sets VISIBLE or GONE
        // explicitly, so a recycled row never keeps the previous item's state. A negative count is
        // not zero and stays visible.
        if (item.getCurrencyCount()!=0){
            iConsumptionHistory_Txt_ConsumptionMoney.setVisibility(View.VISIBLE);
        }else {
            iConsumptionHistory_Txt_ConsumptionMoney.setVisibility(View.GONE);
        }
        if (item.getCouponCount()!=0){
            iConsumptionHistory_Txt_replaceMoney.setVisibility(View.VISIBLE);
        }else {
            iConsumptionHistory_Txt_replaceMoney.setVisibility(View.GONE);
        }
        // getConsumeType must be non-null because equals is called on it. Example: type "1" with
        // buyCount 3 shows the arrow, while type "1" with buyCount 1 hides it.
        if (item.getConsumeType().equals("1")&&item.getBuyCount()>1){
            iConsumptionHistory_Img_Go.setVisibility(View.VISIBLE);
        }else {
            iConsumptionHistory_Img_Go.setVisibility(View.GONE);
        }
        // Taps on the row layout reach the host through the adapter's item child click listener.
        helper.addOnClickListener(R.id.iConsumptionHistory_Layout_All);

    }

}
