/*
 * Renders one coupon card: the send-source label, remaining balance, total amount, end date, and a
 * status background with an optional stamp image. The end date arrives as text in year-month-day
 * form and is re-rendered in a Chinese date form; when it cannot be parsed, the raw text is shown
 * instead. The card background and the stamp are chosen by the coupon status code. The row layout
 * is a child-click target. The context comes from the constructor or, failing that, from the row
 * view on the first bind.
 */
package com.garrolin.rb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.libservice.R;
import com.garrolin.rb.service.bean.CouponFindListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponFindListAdapter extends BaseQuickAdapter<CouponFindListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * May be null after the two-argument constructor; convert fills it in from the row view before
     * any resource lookup.
     */
    private Context mContext;

    public CouponFindListAdapter(int layoutResId, @Nullable List<CouponFindListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public CouponFindListAdapter(int layoutResId, @Nullable List<CouponFindListBean.DataBean.ListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void convert(BaseViewHolder helper, CouponFindListBean.DataBean.ListBean item) {

        helper.getLayoutPosition();
        if (mContext == null) {
            mContext = helper.itemView.getContext();
        }

        RelativeLayout iBookCouponList_Layout_All = helper.getView(R.id.iBookCouponList_Layout_All);
        ImageView iBookCouponList_Img_Bg = helper.getView(R.id.iBookCouponList_Img_Bg);
        ImageView iBookCouponList_Img_State = helper.getView(R.id.iBookCouponList_Img_State);
        TextView iBookCouponList_Txt_Money = helper.getView(R.id.iBookCouponList_Txt_Money);
        TextView iBookCouponList_Txt_AllMoney = helper.getView(R.id.iBookCouponList_Txt_AllMoney);
        TextView iBookCouponList_Txt_MoneyTxt4 = helper.getView(R.id.iBookCouponList_Txt_MoneyTxt4);
        TextView iBookCouponList_Txt_Time = helper.getView(R.id.iBookCouponList_Txt_Time);
        // getSendType must be non-null. Codes "1", "2" and "3" each get a fixed label, and any
        // other code leaves the label as the recycled view last had it.
        if (item.getSendType().equals("1")){
            iBookCouponList_Txt_MoneyTxt4.setText("系统赠送");
        }else if (item.getSendType().equals("2")){
            iBookCouponList_Txt_MoneyTxt4.setText("充值有礼");
        }else if (item.getSendType().equals("3")){
            iBookCouponList_Txt_MoneyTxt4.setText("活动赠送");
        }
        iBookCouponList_Txt_Money.setText(String.valueOf(item.getBalance()));
        iBookCouponList_Txt_AllMoney.setText(String.valueOf(item.getTotalAmount()));
        // The raw end time is set first, so it stays on screen if the parse below throws.
        iBookCouponList_Txt_Time.setText(String.valueOf(item.getEffectEndTime()));
        String dd = String.valueOf(item.getEffectEndTime());
        try {
            //yyyy-MM-dd为指定的日期格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // parse reads from the start of the text and ignores anything trailing. A value with a
            // time after the date still parses to the date alone, while text that does not start
            // with the pattern throws ParseException.
            Date d = sdf.parse(String.valueOf(dd));
            SimpleDateFormat str=new SimpleDateFormat("yyyy年MM月dd日");
            iBookCouponList_Txt_Time.setText(String.valueOf(str.format(d)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // getCouponStatus must be non-null, since switching on a null string throws. Statuses "1"
        // and "4" use the yes background, and "2" and "3" the no background. Status "1" hides the
        // stamp; "2", "3" and "4" show state3, state2 and state1 respectively. Any other code
        // changes neither image.
        switch (item.getCouponStatus()){
            case "1":
                iBookCouponList_Img_Bg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_bg_yes));
                iBookCouponList_Img_State.setVisibility(View.GONE);
                break;
            case "2":
                iBookCouponList_Img_Bg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_bg_no));
                iBookCouponList_Img_State.setVisibility(View.VISIBLE);
                iBookCouponList_Img_State.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_state3));
                break;
            case "3":
                iBookCouponList_Img_Bg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_bg_no));
                iBookCouponList_Img_State.setVisibility(View.VISIBLE);
                iBookCouponList_Img_State.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_state2));

                break;
            case "4":
                iBookCouponList_Img_Bg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_bg_yes));
                iBookCouponList_Img_State.setVisibility(View.VISIBLE);
                iBookCouponList_Img_State.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.coupon_state1));

                break;
        }



        helper.addOnClickListener(R.id.iBookCouponList_Layout_All);

    }

}
