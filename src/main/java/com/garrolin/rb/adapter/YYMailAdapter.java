/*
 * Binds each notice item to one list row: an avatar URL and the item's cover go through Glide into
 * rounded image views, getDateTime turns the creation time into a relative label, and text views
 * show the notice content, book name and author. A click on the row layout hands the bound item to
 * the CCMailAdapterItemClick callback given at construction. getDateTime depends only on its
 * argument and the clock, so it works outside binding too.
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
import com.garrolin.rb.service.bean.ListNoticesBean;
import com.garrolin.rb.ui.activity.YYMailActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

 public class YYMailAdapter extends BaseQuickAdapter<ListNoticesBean.DataBean.ListBean, BaseViewHolder> {
    YYMailActivity activity;
    CCMailAdapterItemClick ccMailAdapterItemClick;

    private Context mContext;
    /**
     * Set once in the constructor, so every row shows the same avatar.
     */
    String itemHeadUrl;

    public YYMailAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The context must be a YYMailActivity because it is cast to that type; any other context
     * throws ClassCastException here.
     */
    public YYMailAdapter(int layoutResId, Context context, CCMailAdapterItemClick ccMailAdapterItemClick, String upUserHeadUrl ) {
        super(layoutResId);
        mContext = context;
        activity=(YYMailActivity) context;
        this.ccMailAdapterItemClick=ccMailAdapterItemClick;
        itemHeadUrl = upUserHeadUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListNoticesBean.DataBean.ListBean item) {
        helper.getLayoutPosition();

        RelativeLayout RLIMyMail=helper.getView(R.id.iYYMail_Layout_All);//布局

        Log.e("convert",".........");

        //时间
        TextView noticeTimeTextView = helper.getView(R.id.iYYMail_Txt_Time);
        //头像
        ImageView avatarImageView = helper.getView(R.id.iYYMail_Img_UserHead);
        //标题
        TextView titleTextView = helper.getView(R.id.iYYMail_Txt_Tittle);
        //封面
        ImageView BookSummaryImageView = helper.getView(R.id.iYYMail_Img_Font);
        //图书名
        TextView nameTextView = helper.getView(R.id.iYYMail_Txt_BookName);
        //图书作者
        TextView descriptionTextView = helper.getView(R.id.iYYMail_Txt_BookUser);

        //加载头像图片
        Glide.with(mContext).load(itemHeadUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)).
                        error(R.mipmap.font_zhanwei)).into(avatarImageView);

        //封面
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(6)).error(R.mipmap.font_zhanwei)).into(BookSummaryImageView);
        //时间
        noticeTimeTextView.setText(getDateTime(item));

        // A null or empty content falls back to the fixed recommended-books title.
        if (item.getNoticeContent()!=null && !item.getNoticeContent().equals("")){
            titleTextView.setText(item.getNoticeContent());
        }else {
            titleTextView.setText("推荐书籍");
        }

        nameTextView.setText(item.getResourceName());

        descriptionTextView.setText(item.getAuthorName());

        helper.addOnClickListener(R.id.iYYMail_Layout_All);

        // The listener captures this bind's final item, so a recycled row reports the item it was
        // last bound to.
        RLIMyMail.setOnClickListener(new View.OnClickListener() {
             @Override public void onClick(View view) {
                 ccMailAdapterItemClick.clickItem(item);
             }
         });
    }


    //通过时间秒毫秒数判断两个时间的间隔
    public String getDateTime(ListNoticesBean.DataBean.ListBean item) {
        // The creation time must match this pattern, or parse throws and the catch returns an
        // empty string; parsing uses the device's default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d1 = item.getCreateTime();
        Date d2 = null;
        Date lastDate = null;
        long days = 0;
        long hours = 0;
        long minutes = 0;
        try {
            d2 = df.parse(d1);
            lastDate = new Date(System.currentTimeMillis());//获取当前时间
            long diff = lastDate.getTime() - d2.getTime();//时间差
            // The difference is split into whole days, then leftover hours, then leftover minutes;
            // for example 100,000,000 ms gives 1 day, 3 hours and 46 minutes.
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))
                    / (1000 * 60);
            String timeAgo = "";

            Log.e("时间", "days:" + days + ",hours:" + hours + ",minutes:" + minutes);

            //大于7天
            if (days > 7) {
                if (days < 365) {//大于7天小于1年
                    Log.e("大于7天小于1年", "..........");
                    // Date months are zero-based, hence the +1, so a creation date in March prints
                    // as 3月 followed by the day.
                    return ((d2.getMonth() + 1) + "月" + d2.getDate() + "日");
                } else {//大于7天大于等于1年
                    Log.e("大于7天大于等于1年", "..........");
                    // getYear counts from 1900, so adding 1900 gives the calendar year.
                    return ((d2.getYear() + 1900) + "年" + (d2.getMonth() + 1) + "月" + d2.getDate() + "日");
                }
            }
            if (days >= 2 && days <= 7) {//2到7天
                Log.e(" 2到7天", "..........");
                return (days + "天前");
            }
            // Exactly 2 days is taken by the branch above, so only days == 1 reaches here; it
            // shows yesterday with the creation time, padding minutes below 10, e.g. 昨天9:05.
            if (days >= 1 && days <= 2) {//1到2天
                Log.e(" 1到2天", "..........");
                return ("昨天" + d2.getHours() + ":" + (d2.getMinutes() < 10 ? "0" : "") + d2.getMinutes());
            }
            // Reached only when days is 0, so a 90-minute difference (hours 1, minutes 30) yields
            // 1小时前.
            if (hours >= 1 && hours < 24) {// 超过1小时，不到24小时
                Log.e(" 超过1小时，不到24小时", "..........");
                return (hours + "小时前");
            }
            if (hours < 1 && minutes >= 1) {//不到60分钟
                Log.e(" 不到60分钟", "..........");
                return (minutes + "分钟前");
            }
            // Any difference under one full minute lands here, e.g. 30,000 ms gives minutes 0.
            if (minutes < 1) {//不到1分钟
                Log.e(" 不到1分钟", "..........");
                return ("刚刚");
            }
            return timeAgo;
        } catch (Exception e) {
            return "";
        }

    }

    //定义点击接口
    public interface CCMailAdapterItemClick
    {
        /**
         * Receives the item bound to the clicked row.
         */
        void clickItem(ListNoticesBean.DataBean.ListBean item);
    }
}
