/*
 * Binds each notice entry to a row: an avatar and a cover image through Glide, the nickname, the
 * comment text with a label chosen by comment type, and a relative time from getDateTime.
 * BaseQuickAdapter calls convert for each row it shows. getDateTime parses the entry's creation
 * time and compares it with the device clock. Row taps are routed to the item child click listener
 * that the owner attaches.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.garrolin.rb.service.bean.ListNoticesBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//喜欢列表
public class LikeAdapter extends BaseQuickAdapter<ListNoticesBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Used only as the Glide context; only the three-argument constructor assigns it.
     */
    private Context mContext;

    public LikeAdapter(int layoutId, List<ListNoticesBean.DataBean.ListBean> data) {
        super(layoutId, data);
    }

    public LikeAdapter(int layoutId, List<ListNoticesBean.DataBean.ListBean> data, Context context) {
        super(layoutId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListNoticesBean.DataBean.ListBean item) {
        int position = helper.getLayoutPosition();

        RelativeLayout iLikeAll = helper.getView(R.id.iLike_Layout_All);
        ImageView iLikeUserHeadImg = helper.getView(R.id.iLike_Img_UserHead);
        TextView iLikeTittle =helper.getView(R.id.iLike_Txt_Tittle);
        TextView iLikKeContext =helper.getView(R.id.iLike_Txt_Contxt);
        ImageView iLikFontImg =helper.getView(R.id.iLike_Img_Font);
        TextView iLikeTime =helper.getView(R.id.iLike_Txt_Time);

        // Both images fall back to font_zhanwei when loading fails; the RoundedCorners values are
        // corner radii in pixels, 1 here and 6 for the cover.
        Glide.with(mContext).load(item.getUserImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                        .error(R.mipmap.font_zhanwei)).into(iLikeUserHeadImg);//加载图片，圆角，默认图片

        Glide.with(mContext).load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(6))
                        .error(R.mipmap.font_zhanwei)).into(iLikFontImg);//加载图片，圆角，默认图片
        // The cover load above is issued even for an empty URL; INVISIBLE rather than GONE keeps
        // the cover's space in the row.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            iLikFontImg.setVisibility(View.VISIBLE);
        } else {
            iLikFontImg.setVisibility(View.INVISIBLE);
        }

        iLikeTittle.setText(item.getNickName()+" ");

        //评论类别 1 书评 2 吐槽 3、4 评论
        switch (item.getCommentType()){
            case "1":
                iLikKeContext.setText("书评："+item.getCommentContent());
                break;
            case "2":
                iLikKeContext.setText("吐槽："+item.getCommentContent());
                break;
            case "3":
                iLikKeContext.setText("评论："+item.getCommentContent());
                break;
            case "4":
                iLikKeContext.setText("评论："+item.getCommentContent());
                break;
        }


        iLikeTime.setText(getDateTime(item));

        // Makes the whole row a child click view, so BaseQuickAdapter reports taps on it with the
        // row position.
        helper.addOnClickListener(R.id.iLike_Layout_All);

    }

    /**
     * Checks run from oldest range to newest and the first match returns; createTime must be
     * yyyy-MM-dd HH:mm:ss in the device time zone.
     */
    public String getDateTime(ListNoticesBean.DataBean.ListBean item) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long QueryTime;//系统当前时间

        Date date_SystemNowTime; //条目时间
        long diff = 1;
        long days = 0;

        try {
            date_SystemNowTime = simpleDateFormat.parse(item.getCreateTime());//条目时间
            QueryTime = System.currentTimeMillis();//系统当前时间
            Date date = new Date(QueryTime);
            diff = date.getTime() - date_SystemNowTime.getTime();
            // days counts whole 24-hour spans, not calendar days: an entry made at 23:00 and
            // viewed at 08:00 next morning has days 0 and shows 9小时前.
            days = diff / (1000 * 60 * 60 * 24);

            // A diff of 26 h 5 min gives days 1, hours 2, minutes 5.
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

            Log.e("时间","days:"+days+","+"hours:"+hours+","+"minutes:"+minutes);

            // The Date getters count months from 0 and years from 1900, hence the +1 and +1900;
            // the year is shown only from 365 days on.
            if (days >7) {//大于七天  小于一年
                if (days < 365) {
                    Log.e("大于7天小于1年","..........");
                    return (date_SystemNowTime.getMonth()+1)+"月"+date_SystemNowTime.getDate()+"日";
                } else {//大于七天  大于等于一年
                    Log.e("大于7天大于等于1年","..........");
                    return (date_SystemNowTime.getYear()+1900)+"年"+(date_SystemNowTime.getMonth()+1)+"月"+date_SystemNowTime.getDate()+"日";
                }
            }else if(days>=2 && days<=7 ){
                Log.e(" 2到7天","..........");
                return days+"天前";

            }else if(days>=1 && days<=2 ){
                // days == 2 is taken by the branch above, so only days == 1 reaches here. Hours
                // and minutes print as two digits each, e.g. 09:05.
                Log.e(" 1到2天","..........");
                return "昨天"+new SimpleDateFormat("HH:mm").format(date_SystemNowTime);

            }else if(hours >=1 && hours<24  ){
                // Only days 0 gets here: a negative days value leaves hours at zero or below.
                Log.e(" 超过1小时，不到24小时","..........");
                return hours+"小时前";

            }else if(hours<1&&minutes>=1){
                Log.e(" 不到60分钟","..........");
                return minutes+"分钟前";

            }else if(minutes<1){
                Log.e(" 不到1分钟","..........");
                // A createTime later than the device clock also lands here, because a negative
                // diff leaves minutes at zero or below.
                return "刚刚";
            }
        } catch (Exception e) {
        }
        return "";
    }
}
