/*
 * Fills each row of the activity-notice list with a rounded cover image, a relative creation time,
 * the activity's begin and end, and a title led by a status badge. convert binds one item and
 * calls getDateTime, which parses createTime and turns its distance from now into text. Taps on
 * the whole row reach the host through the adapter's child-click listener.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrolin.rb.R;
import com.garrolin.rb.libbase.utils.ViewUtils;
import com.garrolin.rb.service.bean.ListNoticesBean;
import com.garrolin.rb.ui.widget.CenterSpaceImageSpan;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActionCenterAdapter extends BaseQuickAdapter<ListNoticesBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor. convert uses it for Glide and for resources, so
     * rows need an adapter built with a context.
     */
    private Context mContext;

    public ActionCenterAdapter(int layoutResId, List<ListNoticesBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public ActionCenterAdapter(int layoutResId, List<ListNoticesBean.DataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListNoticesBean.DataBean.ListBean item) {
        int position = helper.getLayoutPosition();
        RelativeLayout iAction_Layout_All = helper.getView(R.id.iAction_Layout_All);
        TextView iActionCenter_Txt_Time = helper.getView(R.id.iActionCenter_Txt_Time);
        ImageView iActionCenter_Img_Font = helper.getView(R.id.iActionCenter_Img_Font);
        TextView iActionCenter_Txt_Tittle = helper.getView(R.id.iActionCenter_Txt_Tittle);
        TextView iActionCenter_Txt_ActionTime = helper.getView(R.id.iActionCenter_Txt_ActionTime);
        Glide.with(mContext).load(item.getImgUrl()).apply(RequestOptions
                .bitmapTransform(new RoundedCorners(6))
                .error(R.mipmap.font_zhanwei)).into(iActionCenter_Img_Font);
        iActionCenter_Txt_Time.setText(getDateTime(item));
        iActionCenter_Txt_ActionTime.setText("活动时间：" + item.getActionBeginTime() + "~" + item.getActionEndTime());

        // The title starts with one placeholder character, which the span set below covers with
        // the status icon, so the icon sits before the notice content.
        String test2 = item.getNoticeContent();
        String s = "图" + test2;
        SpannableString spannableString = new SpannableString(s);
        Drawable drawable;
        // Status tag 已结束 picks the ended icon, 进行中 the ongoing icon, and any other tag the
        // upcoming icon.
        if (item.getStatusTag().equals("已结束")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.actionend_icon);
        } else if (item.getStatusTag().equals("进行中")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.actionnow_icon);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.actionready_icon);
        }
        drawable.setBounds(0, 0, ViewUtils.dip2px(mContext, 41.0f), ViewUtils.dip2px(mContext, 17.5f));//第一0是距左边距离，第二0是距上边距离，后两个分别是宽高
        CenterSpaceImageSpan imageSpan = new CenterSpaceImageSpan(drawable, 0, ViewUtils.dip2px(mContext, 2));
        //使用这个imgSpan替换掉字符串中的"图"字
        spannableString.setSpan(imageSpan, 0, 1, 1);
        iActionCenter_Txt_Tittle.setText(spannableString);

        // Registers the row layout with BaseQuickAdapter's item-child click listener rather than a
        // plain OnClickListener.
        helper.addOnClickListener(R.id.iAction_Layout_All);
    }

    public String getDateTime(ListNoticesBean.DataBean.ListBean item) {
        // createTime must match yyyy-MM-dd HH:mm:ss in the default time zone; a parse failure is
        // caught and yields an empty string.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now;
        try {
            now = df.parse(item.getCreateTime());
            long ts = System.currentTimeMillis();


            long oldtime = now.getTime();
            long nowtime = new Date(ts).getTime();
            // The difference is split into whole days, leftover hours and leftover minutes. For
            // example, 3 days 5 hours 20 minutes gives day 3, hour 5 and min 20, which is shown as
            // 3天前.
            long day = (nowtime - oldtime) / (24 * 60 * 60 * 1000);
            long hour = (nowtime - oldtime - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long min = ((nowtime - oldtime) - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
            Log.e("时间", "days:" + day + ",hours:" + hour + ",minutes:" + min);
            // Beyond 7 days the date is shown: as month and day below 365 days, with the year
            // otherwise. getMonth is zero-based and getYear counts from 1900, hence the +1 and
            // +1900.
            if (day > 7) {
                if (day < 365) {
                    Log.e("大于7天小于1年", "..........");
                    return (now.getMonth() + 1) + "月" + now.getDate() + "日";
                } else {
                    Log.e("大于7天大于等于1年", "..........");
                    return (now.getYear() + 1900) + "年" + (now.getMonth() + 1) + "月" + now.getDate() + "日";
                }
            } else if (day >= 2 && day <= 7) {
                Log.e(" 2到7天", "..........");
                return day + "天前";
            } else if (day >= 1 && day <= 2) {
                Log.e(" 1到2天", "..........");
                return "昨天" + now.getHours() + ":" + (now.getMinutes() < 10 ? "0" : "") + now.getMinutes();
            } else if (hour >= 1 && hour < 24) {
                Log.e(" 超过1小时，不到24小时", "..........");
                return hour + "小时前";
            } else if (hour < 1 && min >= 1) {
                Log.e(" 不到60分钟", "..........");
                return min + "分钟前";
            } else if (min < 1) {
                Log.e(" 不到1分钟", "..........");
                return "刚刚";
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
