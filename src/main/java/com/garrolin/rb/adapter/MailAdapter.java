/*
 * Binds each channel entry to a mail row: icon, channel name, latest message text, a relative
 * time, and an unread badge. convert runs per shown row and asks getDateTime to turn the latest
 * message time into a label by comparing it with the device clock. The badge shows a count up to
 * 99, and an image from 100 on. The row layout is registered for child clicks.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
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
import com.garrolin.rb.service.bean.NoticeChannelListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//信件列表
public class MailAdapter extends BaseQuickAdapter<NoticeChannelListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Glide context, assigned only by the three-argument constructor.
     */
    private Context mContext;

    public MailAdapter(int layoutId, List<NoticeChannelListBean.DataBean.ListBean> data) {
        super(layoutId, data);
    }

    public MailAdapter(int layoutId, List<NoticeChannelListBean.DataBean.ListBean> data, Context context) {
        super(layoutId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeChannelListBean.DataBean.ListBean item) {
        int position = helper.getLayoutPosition();

        RelativeLayout iMailAll = helper.getView(R.id.iMail_Layout_All);
        ImageView iMailFontImg = helper.getView(R.id.iMail_Img_Font);
        TextView iMailTittle = helper.getView(R.id.iMail_Txt_Tittle);
        TextView iMailContext = helper.getView(R.id.iMail_Txt_Contxt);
        TextView iMailTime = helper.getView(R.id.iMail_Txt_Time);
        RelativeLayout iMailMessageNum = helper.getView(R.id.iMail_Layout_MessageNum);
        TextView iMailMessageNumText = helper.getView(R.id.iMail_Txt_MessageNum);
        ImageView iMailMessageNumImg = helper.getView(R.id.iMail_Img_MessageNumber);

        Glide.with(mContext).load(item.getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                        .error(R.mipmap.font_zhanwei)).into(iMailFontImg);//加载图片，圆角，默认图片

        iMailTittle.setText(item.getChannelName());
        // Appending "" turns the content into a string, so a null value prints as the word null.
        iMailContext.setText(item.getLatestMsgContent()+"");

        iMailTime.setText(getDateTime(item));

        // Each branch sets the badge container's visibility, so a recycled row never keeps the
        // previous entry's badge state; zero and negative counts both hide it.
        if(item.getUnreadNum()==0){
            iMailMessageNum.setVisibility(View.GONE);
        }else if (item.getUnreadNum()>0&&item.getUnreadNum()<100){
            // For 1 to 99, the number shows and the image hides, e.g. 42 prints 42.
            iMailMessageNum.setVisibility(View.VISIBLE);
            iMailMessageNumText.setVisibility(View.VISIBLE);
            iMailMessageNumImg.setVisibility(View.GONE);
            iMailMessageNumText.setText(String.valueOf(item.getUnreadNum()));
        }else if (item.getUnreadNum()>=100){
            // From 100 on, the text hides and the image alone marks the count.
            iMailMessageNum.setVisibility(View.VISIBLE);
            iMailMessageNumText.setVisibility(View.GONE);
            iMailMessageNumImg.setVisibility(View.VISIBLE);
        }else {
            iMailMessageNum.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iMail_Layout_All);

    }

    /**
     * Tests ranges from over a week down to under a minute and returns the first match; any
     * exception, including a null or malformed latestMsgTime, yields an empty string.
     */
    public String getDateTime(NoticeChannelListBean.DataBean.ListBean item) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long QueryTime;//系统当前时间

        Date date_SystemNowTime; //条目时间
        long diff = 1;
        long days = 0;

        try {
            date_SystemNowTime = simpleDateFormat.parse(item.getLatestMsgTime());//条目时间
            QueryTime = System.currentTimeMillis();//系统当前时间
            Date date = new Date(QueryTime);
            diff = date.getTime() - date_SystemNowTime.getTime();
            // Whole 24-hour spans: a message 30 hours old has days 1 and hours 6.
            days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

            Log.e("时间","days:"+days+","+"hours:"+hours+","+"minutes:"+minutes);

            if (days >7) {//大于七天  小于一年
                if (days < 365) {
                    Log.e("大于7天小于1年","..........");
                    // Shows month and day without year: getMonth is zero-based, hence +1.
                    return (date_SystemNowTime.getMonth()+1)+"月"+date_SystemNowTime.getDate()+"日";
                } else {//大于七天  大于等于一年
                    Log.e("大于7天大于等于1年","..........");
                    return (date_SystemNowTime.getYear()+1900)+"年"+(date_SystemNowTime.getMonth()+1)+"月"+date_SystemNowTime.getDate()+"日";
                }
            }else if(days>=2 && days<=7 ){
                Log.e(" 2到7天","..........");
                return days+"天前";

            }else if(days>=1 && days<=2 ){
                // Only days 1 arrives here, since 2 matched above; the hour is unpadded and the
                // minute padded, so 9 h 5 min prints 昨天9:05.
                Log.e(" 1到2天","..........");
                return "昨天"+date_SystemNowTime.getHours()+":"+(date_SystemNowTime.getMinutes() < 10 ? "0" : "")+date_SystemNowTime.getMinutes();

            }else if(hours >=1 && hours<24  ){
                // Reached only with days 0, e.g. 3 h 20 min gives 3小时前.
                Log.e(" 超过1小时，不到24小时","..........");
                return hours+"小时前";

            }else if(hours<1&&minutes>=1){
                Log.e(" 不到60分钟","..........");
                return minutes+"分钟前";

            }else if(minutes<1){
                Log.e(" 不到1分钟","..........");
                // Also taken when the message time is ahead of the device clock, as minutes is
                // then zero or below.
                return "刚刚";
            }
        } catch (Exception e) {
        }
        // Reached only after an exception; every parsed time matches one branch above.
        return "";
    }
}
