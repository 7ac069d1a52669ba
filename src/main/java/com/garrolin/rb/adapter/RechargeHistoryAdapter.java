/*
 * Binds recharge history records to rows: the coin count with a leading plus, the amount divided
 * by 100 and shown with two decimals, and the recharge time as given. The row layout is registered
 * for child clicks.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.service.bean.RechargeListBean;

import java.text.DecimalFormat;
import java.util.List;

//充值历史
public class RechargeHistoryAdapter extends BaseQuickAdapter<RechargeListBean.DataBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public RechargeHistoryAdapter(int layoutId, List<RechargeListBean.DataBean.ListBean> data) {
        super(layoutId, data);
    }

    public RechargeHistoryAdapter(int layoutId, List<RechargeListBean.DataBean.ListBean> data, Context context) {
        super(layoutId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListBean.DataBean.ListBean item) {
        int position = helper.getLayoutPosition();

        RelativeLayout iRechargeHistoryAll = helper.getView(R.id.iRechargeHistory_Layout_All);
        TextView iRechargeHistoryBookMoneyText = helper.getView(R.id.iRechargeHistory_Txt_BookMoney);
        TextView iRechargeHistoryRechargeMoneyText = helper.getView(R.id.iRechargeHistory_Txt_RechargeMoney);
        TextView iRechargeHistoryRechargeTimeText = helper.getView(R.id.iRechargeHistory_Txt_RechargeTime);

        //书币数
        iRechargeHistoryBookMoneyText.setText("+"+String.valueOf(item.getCurrencyCount())+"书币");

        //充值金额数
        try {
            // The pattern prints at least one integer digit and exactly two decimals, e.g. a
            // quotient of 12 prints 12.00; if formatting throws, the amount text is left
            // unchanged.
            DecimalFormat df = new DecimalFormat("######0.00");
            iRechargeHistoryRechargeMoneyText.setText(String.valueOf(df.format(item.getAmount()/100)));
        } catch (Exception e) {
        }

        //充值时间
        iRechargeHistoryRechargeTimeText.setText(String.valueOf(item.getRechargeTime()));

        // Lets the owner's item child click listener react to taps on the whole row.
        helper.addOnClickListener(R.id.iRechargeHistory_Layout_All);
    }

}
