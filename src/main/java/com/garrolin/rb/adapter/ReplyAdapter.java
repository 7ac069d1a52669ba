/*
 * Binds reply notices to rows: the replier's avatar, the cover, the nickname, the reply text, the
 * earlier comment labelled by its type, and a relative time. convert runs once per shown row.
 * getDateTime compares createTime with the device clock to choose the label. The row layout is
 * registered for child clicks.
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

//回复列表
public class ReplyAdapter extends BaseQuickAdapter<ListNoticesBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Glide context; set only through the three-argument constructor.
     */
    private Context mContext;

    public ReplyAdapter(int layoutId, List<ListNoticesBean.DataBean.ListBean> data) {
        super(layoutId, data);
    }

    public ReplyAdapter(int layoutId, List<ListNoticesBean.DataBean.ListBean> data, Context context) {
        super(layoutId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListNoticesBean.DataBean.ListBean item) {
        int position = helper.getLayoutPosition();

        RelativeLayout iReplyAll = helper.getView(R.id.iReply_Layout_All);
        ImageView iReplyUserHeadImg = helper.getView(R.id.iReply_Img_UserHead);
        TextView iReplyTittle = helper.getView(R.id.iReply_Txt_Tittle);
        TextView iReplyReply = helper.getView(R.id.iReply_Txt_Reply);
        TextView iReplyKeContext = helper.getView(R.id.iReply_Txt_Contxt);
        ImageView iReplyFontImg = helper.getView(R.id.iReply_Img_Font);
        TextView iReplyTime = helper.getView(R.id.iReply_Txt_Time);

        // The avatar uses a 1 px corner radius and the cover 6 px; both show font_zhanwei when
        // loading fails.
        Glide.with(mContext).load(item.getUserImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                        .error(R.mipmap.font_zhanwei)).into(iReplyUserHeadImg);//加载图片，圆角，默认图片

        Glide.with(mContext).load(item.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(6))
                        .error(R.mipmap.font_zhanwei)).into(iReplyFontImg);//加载图片，圆角，默认图片
        // INVISIBLE keeps the cover's space even when the URL is empty.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            iReplyFontImg.setVisibility(View.VISIBLE);
        } else {
            iReplyFontImg.setVisibility(View.INVISIBLE);
        }

        iReplyTittle.setText(item.getNickName()+" ");
        // The reply itself comes from commentContent, while the labelled line below shows
        // lastCommentContent.
        iReplyReply.setText(item.getCommentContent()+"");

        //评论类别 1 书评 2 吐槽 3、4 评论
        switch (item.getCommentType()){
            // Type strings match exactly; 3 and 4 share the 评论 label.
            case "1":
                iReplyKeContext.setText("书评："+item.getLastCommentContent());
                break;
            case "2":
                iReplyKeContext.setText("吐槽："+item.getLastCommentContent());
                break;
            case "3":
                iReplyKeContext.setText("评论："+item.getLastCommentContent());
                break;
            case "4":
                iReplyKeContext.setText("评论："+item.getLastCommentContent());
                break;
        }

        // Row taps go to the item child click listener with the row position.
        helper.addOnClickListener(R.id.iReply_Layout_All);

        iReplyTime.setText(getDateTime(item));

    }

    /**
     * Ranges are tested from over a week to under a minute, and the first match returns; a null or
     * unparsable createTime ends in the catch, giving an empty string.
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
            // Whole 24-hour spans, not calendar days: 23:00 seen at 08:00 the next day has days 0
            // and shows 9小时前.
            days = diff / (1000 * 60 * 60 * 24);

            // What remains after days, then after hours: 26 h 5 min gives hours 2 and minutes 5.
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

            Log.e("时间","days:"+days+","+"hours:"+hours+","+"minutes:"+minutes);

            if (days >7) {//大于七天  小于一年
                if (days < 365) {
                    Log.e("大于7天小于1年","..........");
                    // Month and day only; getMonth is zero-based, so +1.
                    return (date_SystemNowTime.getMonth()+1)+"月"+date_SystemNowTime.getDate()+"日";
                } else {//大于七天  大于等于一年
                    Log.e("大于7天大于等于1年","..........");
                    return (date_SystemNowTime.getYear()+1900)+"年"+(date_SystemNowTime.getMonth()+1)+"月"+date_SystemNowTime.getDate()+"日";
                }
            }else if(days>=2 && days<=7 ){
                Log.e(" 2到7天","..........");
                return days+"天前";

            }else if(days>=1 && days<=2 ){
                Log.e(" 1到2天","..........");
                // Only days 1 reaches here; the minute is zero-padded and the hour is not, so 9 h
                // 5 min prints 昨天9:05.
                return "昨天"+date_SystemNowTime.getHours()+":"+(date_SystemNowTime.getMinutes() < 10 ? "0" : "")+date_SystemNowTime.getMinutes();

            }else if(hours >=1 && hours<24  ){
                Log.e(" 超过1小时，不到24小时","..........");
                // Reached with days 0 only, e.g. 3 h 20 min gives 3小时前.
                return hours+"小时前";

            }else if(hours<1&&minutes>=1){
                Log.e(" 不到60分钟","..........");
                return minutes+"分钟前";

            }else if(minutes<1){
                Log.e(" 不到1分钟","..........");
                // Also covers a createTime ahead of the device clock, where minutes is zero or
                // below.
                return "刚刚";
            }
        } catch (Exception e) {
        }
        // Reached only after an exception; any parsed time matches one branch above.
        return "";
    }
}
