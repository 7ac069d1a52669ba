/*
 * Binds one row of a book's fans ranking list: the fan's score, level name, avatar, nickname and
 * several badge icons. Each badge is picked by matching a code from the row bean against fixed
 * strings and mapping it to a drawable. The fans, VIP and rank images are cleared first, so a
 * recycled row does not keep another fan's badge. The top three positions also get a rank medal.
 * Taps on the whole row go through the base adapter's child-click listener, so the host screen
 * handles them.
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
import com.garrolin.rb.service.bean.FansRankListsBean;

import java.util.List;

public class BookDetailFansListAdapter extends BaseQuickAdapter<FansRankListsBean.DataBean.FansRankListBean,BaseViewHolder> {
    /**
     * Holds the context that convert uses for resources and Glide on every row. Only the
     * three-argument constructor sets it. It hides the base adapter's own mContext field of the
     * same name.
     */
    private Context mContext;
    public BookDetailFansListAdapter(int layoutResId, List<FansRankListsBean.DataBean.FansRankListBean> data) {
        super(layoutResId, data);
    }

    public BookDetailFansListAdapter(int layoutResId, List<FansRankListsBean.DataBean.FansRankListBean> data,  Context context) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansRankListsBean.DataBean.FansRankListBean item) {
            // Used only to pick a rank medal for the first three positions further down.
            int position = helper.getLayoutPosition();
            RelativeLayout FansLayout = helper.getView(R.id.iBookDetailFansList_Layout_All);
            ImageView rankingImg=helper.getView(R.id.iBookDetailFansList_Img_Ranking);
            ImageView userheadImg=helper.getView(R.id.iBookDetailFansList_Img_Head);
            ImageView sexImg=helper.getView(R.id.iBookDetailFansList_Img_Sex);
            TextView userNameTxt=helper.getView(R.id.iBookDetailFansList_Txt_Name);
            TextView UserfansNum=helper.getView(R.id.iBookDetailFansList_Txt_FansNum);
            ImageView vipImg=helper.getView(R.id.iBookDetailFansList_Img_Vip);
            ImageView lvImg=helper.getView(R.id.iBookDetailFansList_Img_Level);
            ImageView fansImg=helper.getView(R.id.iBookDetailFansList_Img_Appellation);
            TextView fansTxt=helper.getView(R.id.iBookDetailFansList_Txt_Appellation);

            UserfansNum.setText(String.valueOf(item.getFansValue()));
            fansTxt.setText(item.getFansLevelName());
        // Codes "1" to "7" share the fanslevel0 badge with red text, and "8" to "10" each get
        // their own badge with white text. A null or unlisted code shows no badge and red text.
        fansImg.setImageDrawable(null);
        // Red is the default, so a row whose code matches nothing never keeps white text from an
        // earlier bind of this view.
        fansTxt.setTextColor(mContext.getResources().getColor(R.color.color_F51F56));
        // Cleared first so that a null or unlisted VIP code shows no VIP badge rather than a
        // previous row's.
        vipImg.setImageDrawable(null);
        if(item.getFansLevelCode()!=null){
            switch (item.getFansLevelCode()){
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    fansImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel0));
                    fansTxt.setTextColor(mContext.getResources().getColor(R.color.color_F51F56));
                    break;
                case "8":
                    fansImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel1));
                    fansTxt.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    break;
                case "9":
                    fansImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel2));
                    fansTxt.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    break;
                case "10":
                    fansImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslevel3));
                    fansTxt.setTextColor(mContext.getResources().getColor(R.color.color_white));
                    break;
            }
        }

        // VIP codes "0" to "4" each map to their own badge; any other code leaves the image
        // cleared.
        if(item.getVipLevelCode()!=null){
            switch (item.getVipLevelCode()){
                case "0":
                    vipImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel0));
                    break;
                case "1":
                    vipImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel1));
                    break;
                case "2":
                    vipImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel2));
                    break;
                case "3":
                    vipImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel3));
                    break;
                case "4":
                    vipImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.viplevel4));
                    break;
            }
        }

       // The reader level code is turned to text with String.valueOf so it can match the string
       // cases "1" to "10". Any other value sets nothing here, so this view keeps whatever
       // drawable it already had.
       switch (String.valueOf(item.getReaderLevelCode())){
        case "1":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel1));
            break;
        case "2":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel2));
            break;
        case "3":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel3));
            break;
        case "4":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel4));
            break;
        case "5":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel5));
            break;
        case "6":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel6));
            break;
        case "7":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel7));
            break;
        case "8":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel8));
            break;
        case "9":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel9));
            break;
        case "10":
            lvImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.readerlevel10));
            break;
    }

            // Sex code "1" shows the man icon and "2" the woman icon. Null or any other value
            // hides the view with GONE, so it takes no space.
            if(item.getSex()!=null){
                if(item.getSex().equals("1")){
                    sexImg.setVisibility(View.VISIBLE);
                    sexImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.man));
                }else if(item.getSex().equals("2")){
                    sexImg.setVisibility(View.VISIBLE);
                    sexImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.woman));
                }else {
                    sexImg.setVisibility(View.GONE);
                }
            }else {
                sexImg.setVisibility(View.GONE);
            }
        // Cleared so that rows from the fourth position on, which match no case below, show no
        // medal even if their view held one before. For example, position 1 gets fanslist_rank2
        // and position 5 gets nothing.
        rankingImg.setImageDrawable(null);
        switch (position){
            case 0:
                rankingImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_rank1));
                break;
            case 1:
                rankingImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_rank2));
                break;
            case 2:
                rankingImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.fanslist_rank3));
                break;
        }

        userNameTxt.setText(String.valueOf(item.getNickName()));
        // The avatar loads with a 1-pixel corner radius; if loading fails, Glide shows
        // font_zhanwei instead.
        Glide.with(mContext).load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                        .error(R.mipmap.font_zhanwei))
                .into(userheadImg);

        // Registers the whole row as a child-click target, so taps reach the adapter's
        // OnItemChildClickListener rather than being handled here.
        helper.addOnClickListener(R.id.iBookDetailFansList_Layout_All);

    }

}
