/*
 * Binds each gift item to one row of a reward list. Each row gets a selection mark driven by the
 * item's click state, a rounded cover, a monthly-ticket label shown only for a positive ticket
 * count, the gift name and its price. BaseQuickAdapter calls convert for each bound row, and taps
 * on the row's outer layout are passed back through the library's child-click listener.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.FindGiftListBean;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<FindGiftListBean.DataBean.GiftItem, BaseViewHolder> {

    private Context mContext;

    public RewardAdapter(int layoutResId, List<FindGiftListBean.DataBean.GiftItem> data) {
        super(layoutResId, data);
    }

    /**
     * Only this constructor stores the context that convert hands to Glide.
     */
    public RewardAdapter(int layoutResId, List<FindGiftListBean.DataBean.GiftItem> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindGiftListBean.DataBean.GiftItem item) {
        int position = helper.getLayoutPosition();

        RelativeLayout layoutAll=(RelativeLayout)helper.getView(R.id.iReward_Layout_All);
        RelativeLayout layoutAlls=(RelativeLayout)helper.getView(R.id.iReward_Layout_Alls);
        View reward_view_check=(View)helper.getView(R.id.iReward_View_Check);


        RelativeLayout reward_layout_lable=(RelativeLayout)helper.getView(R.id.iReward_Layout_Lable);
        ImageView reward_img_font=(ImageView) helper.getView(R.id.iReward_Img_Font);
        TextView reward_txt_lable=(TextView)helper.getView(R.id.iReward_Txt_Lable);
        TextView reward_txt_bookName=(TextView)helper.getView(R.id.iReward_Txt_BookTittle);
        TextView reward_txt_icon1=(TextView)helper.getView(R.id.iReward_Txt_Icon1);


        //选中时显示选中标记
        if(item.isClickState()){
            reward_view_check.setVisibility(View.VISIBLE);
        }else{
            reward_view_check.setVisibility(View.GONE);
        }



        //加载封面，失败时显示占位图
        RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(5)).error(R.mipmap.font_zhanwei);
        // RoundedCorners takes a radius in pixels, here 5, and the placeholder mipmap replaces the
        // cover when the load fails.
        Glide.with(mContext).load(item.getImgUrl()).apply(option).into(reward_img_font);

        //lable
        if(item.getTicketCount()<=0){
            reward_layout_lable.setVisibility(View.GONE);
            reward_txt_lable.setText("赠"+String.valueOf(item.getTicketCount())+"月票");
        }else{
            reward_layout_lable.setVisibility(View.VISIBLE);
            reward_txt_lable.setText("赠"+String.valueOf(item.getTicketCount())+"月票");
        }

        //bookname
        reward_txt_bookName.setText(item.getGiftName());

        //icon1
        reward_txt_icon1.setText(String.valueOf(item.getPrice()));


        // Registers the outer layout as a child-click target, so a tap reaches
        // OnItemChildClickListener with this row's position.
        helper.addOnClickListener(R.id.iReward_Layout_All);


    }
}
