/*
 * Binds recharge options to selectable boxes. Each box shows a price, a coin count, an optional
 * bonus line and an optional corner badge. item.isClickState() picks the highlighted or the plain
 * colour set. The price field is divided by 100 in integer arithmetic, so 1299 shows as ￥12. The
 * outer layout is registered for child clicks, so the owner can flip the click state and refresh.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.utils.ViewUtils;
import com.garrolin.rb.service.bean.RechargeItemBean;

import java.util.List;

//充值弹框
public class RechageItemAdapter extends BaseQuickAdapter<RechargeItemBean.DataBean.GearInfoListBean, BaseViewHolder> {

    /**
     * Read for colours and dp conversion in convert; only the three-argument constructor sets it.
     */
    private Context mContext;

    public RechageItemAdapter(int layoutId, List<RechargeItemBean.DataBean.GearInfoListBean> data) {
        super(layoutId, data);
    }

    public RechageItemAdapter(int layoutId, List<RechargeItemBean.DataBean.GearInfoListBean> data, Context context) {
        super(layoutId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeItemBean.DataBean.GearInfoListBean item) {
        int position = helper.getLayoutPosition();

        RelativeLayout iRechargeMoneyAlls = helper.getView(R.id.iRechargeMoney_Layout_Alls);
        RelativeLayout iRechargeMoneyBox =  helper.getView(R.id.iRechargeMoney_Layout_Box);
        TextView iRechargeMoneyText = helper.getView(R.id.iRechargeMoney_Txt_Money);
        TextView iRechargeiBookMoneyText = helper.getView(R.id.iRechargeMoney_Txt_BookMoney);
        TextView iRechargeGiveText = helper.getView(R.id.iRechargeMoney_Txt_Give);
        RelativeLayout iRechargeMoneyLayoutDiscount = helper.getView(R.id.iRechargeMoney_Layout_Discount);
        TextView iRechargeMoneyTextDiscount = helper.getView(R.id.iRechargeMoney_Txt_Discount);

        // Both branches set the stroke, the fill and all three text colours, so a recycled box
        // shows only the current item's state.
        if(item.isClickState()){
            // mutate() gives this view its own drawable state, so the colour changes do not spread
            // to other views built from the same background resource.
            GradientDrawable gdColor= (GradientDrawable) iRechargeMoneyBox.getBackground().mutate();
            // The 0.5 dp stroke is converted to pixels before use.
            gdColor.setStroke(ViewUtils.dip2px(mContext, 0.5f),mContext.getResources().getColor(R.color.color_FF2E5A));//边框宽度、颜色
            gdColor.setColor(mContext.getResources().getColor(R.color.color_FFFAF5));//颜色
            iRechargeiBookMoneyText.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
            iRechargeGiveText.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
            iRechargeMoneyText.setTextColor(mContext.getResources().getColor(R.color.color_FF2E5A));
        }else {
            GradientDrawable gdColor= (GradientDrawable) iRechargeMoneyBox.getBackground().mutate();
            gdColor.setStroke(ViewUtils.dip2px(mContext, 0.5f),mContext.getResources().getColor(R.color.color_D6D6D6));//边框宽度、颜色
            gdColor.setColor(mContext.getResources().getColor(R.color.color_white));//颜色
            iRechargeiBookMoneyText.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            iRechargeGiveText.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            iRechargeMoneyText.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }

        //人民币  原价格【分】
        iRechargeMoneyText.setText("￥"+Integer.valueOf(item.getOriginalPrice())/100);

        //书币总数【个】
        iRechargeiBookMoneyText.setText(""+item.getCurrencyCount());

        //多少份券【个】
        if(!item.getCouponCount().equals("0")){
            // Only the exact string "0" hides the bonus line; any other value is shown after 送.
            iRechargeGiveText.setVisibility(View.VISIBLE);
            iRechargeGiveText.setText("送"+item.getCouponCount()+"代币");
        }else {
            iRechargeGiveText.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled view carries no old bonus.
            iRechargeGiveText.setText("");
        }

        //角标
        if(item.getSign()!=null&&!item.getSign().equals("")){
            // A null or empty sign hides the badge; otherwise its text is shown as it is.
            iRechargeMoneyLayoutDiscount.setVisibility(View.VISIBLE);
            iRechargeMoneyTextDiscount.setText(item.getSign());
        }else {
            iRechargeMoneyLayoutDiscount.setVisibility(View.GONE);
            iRechargeMoneyTextDiscount.setText("");
        }

        // Taps on the whole box go to the item child click listener.
        helper.addOnClickListener(R.id.iRechargeMoney_Layout_Alls);
    }
}
