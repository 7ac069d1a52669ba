/*
 * Fills one row of a weekly fan ranking: rank number, avatar, nickname, fan value, a fan title
 * with a badge, a VIP badge, a reader-level badge and an optional sex icon. Rank numbers start at
 * 4 for the first row. Each badge is picked from a string code by a switch. A code outside the
 * listed cases leaves that badge as the recycled view last showed it. The context comes from the
 * constructor or, if absent, from the row view. The row layout is a child-click target.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.FansRankListsBean;

import java.util.List;

public class FansListWeekAdapter extends BaseQuickAdapter<FansRankListsBean.DataBean.FansRankListBean, BaseViewHolder> {

    /**
     * Filled from the first bound row when the two-argument constructor was used.
     */
    private Context mContext;

    public FansListWeekAdapter(int layoutResId, @Nullable List<FansRankListsBean.DataBean.FansRankListBean> data) {
        super(layoutResId, data);
    }

    public FansListWeekAdapter(int layoutResId, @Nullable List<FansRankListsBean.DataBean.FansRankListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansRankListsBean.DataBean.FansRankListBean item) {

        // Used for the rank text below. The layout position counts every row above this one,
        // including any header views the adapter holds.
        final int position = helper.getLayoutPosition();
        if (mContext == null) mContext = helper.itemView.getContext();

        RelativeLayout iFansList_Layout_All = helper.getView(R.id.iFansList_Layout_All);
        TextView iFansList_Txt_Ranking = helper.getView(R.id.iFansList_Txt_Ranking);
        ImageView iFansList_Img_Head = helper.getView(R.id.iFansList_Img_Head);
        ImageView iFansList_Img_Sex = helper.getView(R.id.iFansList_Img_Sex);
        TextView iFansList_Txt_Name = helper.getView(R.id.iFansList_Txt_Name);
        TextView iFansList_Txt_FansNum = helper.getView(R.id.iFansList_Txt_FansNum);
        ImageView iFansList_Img_Vip = helper.getView(R.id.iFansList_Img_Vip);
        ImageView iFansList_Img_Level = helper.getView(R.id.iFansList_Img_Level);
        ImageView iFansList_Img_Appellation = helper.getView(R.id.iFansList_Img_Appellation);
        TextView iFansList_Txt_Appellation = helper.getView(R.id.iFansList_Txt_Appellation);
        // Wrapping the value in String.valueOf makes setText use its text overload rather than one
        // taking a resource id.
        iFansList_Txt_FansNum.setText(String.valueOf(item.getFansValue()));
        iFansList_Txt_Appellation.setText(item.getFansLevelName());
        // getFansLevelCode must be non-null. Codes "1" to "7" share the fanslevel0 badge with the
        // F51F56 text color, and "8", "9" and "10" each get their own badge with white text. The
        // title text is set before the switch, so an unlisted code still shows the title but keeps
        // the previous badge and color.
        switch (item.getFansLevelCode()){
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                iFansList_Img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel0));
                iFansList_Txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_F51F56));
                break;
            case "8":
                iFansList_Img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel1));
                iFansList_Txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_white));
                break;
            case "9":
                iFansList_Img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel2));
                iFansList_Txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_white));
                break;
            case "10":
                iFansList_Img_Appellation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel3));
                iFansList_Txt_Appellation.setTextColor(mContext.getResources().getColor(R.color.color_white));
                break;
        }
        // getVipLevelCode must be non-null. Codes "0" to "4" map one to one onto viplevel0 through
        // viplevel4.
        switch (item.getVipLevelCode()){
            case "0":
                iFansList_Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel0));
                break;
            case "1":
                iFansList_Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel1));
                break;
            case "2":
                iFansList_Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel2));
                break;
            case "3":
                iFansList_Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel3));
                break;
            case "4":
                iFansList_Img_Vip.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel4));
                break;
        }
        // Each code from "1" to "10" picks the badge with the same number; for example, "7" gives
        // readerlevel7. The code must be non-null.
        switch (item.getReaderLevelCode()){//阅读等级code(1-1级;2-2级)
            case "1":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel1));
                break;
            case "2":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel2));
                break;
            case "3":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel3));
                break;
            case "4":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel4));
                break;
            case "5":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel5));
                break;
            case "6":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel6));
                break;
            case "7":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel7));
                break;
            case "8":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel8));
                break;
            case "9":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel9));
                break;
            case "10":
                iFansList_Img_Level.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel10));
                break;
        }
        // Unlike the level codes, the sex value is checked for null first. "1" and "2" show the
        // man and woman icons, and null or any other value hides the icon, so every path sets its
        // visibility.
        if (item.getSex()!=null){
            if (item.getSex().equals("1")){//性别（1-男；2-女；
                iFansList_Img_Sex.setVisibility(View.VISIBLE);
                iFansList_Img_Sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.man));
            }else if (item.getSex().equals("2")){//性别（1-男；2-女；
                iFansList_Img_Sex.setVisibility(View.VISIBLE);
                iFansList_Img_Sex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.woman));
            }else {
                iFansList_Img_Sex.setVisibility(View.GONE);
            }
        }else {
            iFansList_Img_Sex.setVisibility(View.GONE);
        }

        // Example: layout position 0 shows 4, and position 6 shows 10.
        iFansList_Txt_Ranking.setText(String.valueOf(position+4));
        iFansList_Txt_Name.setText(String.valueOf(item.getNickName()));
        // The avatar uses a 1 pixel corner radius and falls back to the placeholder mipmap on
        // failure.
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) 1))
                .error(R.mipmap.font_zhanwei)).into(iFansList_Img_Head);
        // Taps on the row layout reach the host through the adapter's child-click listener rather
        // than its item click listener.
        helper.addOnClickListener(R.id.iFansList_Layout_All);

    }

}
