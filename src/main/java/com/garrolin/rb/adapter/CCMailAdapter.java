/*
 * Shows a list of notices in four row types taken from each item's show type. Types 1 and 4 share
 * a title-and-text layout, type 2 is text only and type 3 shows an image. Every row loads the
 * single avatar URL given to the constructor and a relative creation time from getDateTime. A tap
 * on a row, or on the highlighted link word of a type 4 row, passes the item to the
 * CCMailAdapterItemClick callback supplied by the caller.
 */
package com.garrolin.rb.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.ListNoticesBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CCMailAdapter extends BaseQuickAdapter<ListNoticesBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Receives the tapped item. Every click path in convert calls it without a null check.
     */
    CCMailAdapterItemClick ccMailAdapterItemClick;
    Context mContext;
    /**
     * One avatar URL shared by all rows, not a per-item image.
     */
    String itemHeadUrl;

    /**
     * Implemented by whoever creates the adapter. It receives the bound item of the tapped row or
     * link word.
     */
    public interface CCMailAdapterItemClick {
        void clickItem(ListNoticesBean.DataBean.ListBean item);
    }

    public CCMailAdapter( List<ListNoticesBean.DataBean.ListBean> data, Context mContext, CCMailAdapterItemClick ccMailAdapterItemClick, String itemHeadUrl) {
        super(data);

        this.mContext = mContext;
        this.ccMailAdapterItemClick = ccMailAdapterItemClick;
        this.itemHeadUrl = itemHeadUrl;
        // Calls data.size(), so data must not be null here.
        Log.e("data.size", data.size() + "......");
        // The view type comes from getShowType through Integer.valueOf. A show type other than 1
        // to 4 has no registered layout.
        setMultiTypeDelegate(new MultiTypeDelegate<ListNoticesBean.DataBean.ListBean>() {
            @Override
            protected int getItemType(ListNoticesBean.DataBean.ListBean listBean) {
               return Integer.valueOf(listBean.getShowType()) ;
            }
        });

        // Types 1 and 4 inflate the same layout. In convert, they differ only in whether the
        // highlight link is added.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_ccmail_havetittle_layout)
                .registerItemType(2, R.layout.item_ccmail_context_layout)
                .registerItemType(3, R.layout.item_ccmail_image_layout)
                 .registerItemType(4, R.layout.item_ccmail_havetittle_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListNoticesBean.DataBean.ListBean item) {
        helper.getLayoutPosition();
        // The switch uses the holder's view type, which the delegate set from getShowType. This
        // way each case looks up only views that exist in its layout.
        int type = helper.getItemViewType();
        switch (type) {
            case 1:
            case 4:
                RelativeLayout layoutAll = helper.getView(R.id.iCCMail_Layout_All);
                TextView ccMailTime = helper.getView(R.id.iCCMail_Txt_Time);
                ImageView userHeadImg = helper.getView(R.id.iCCMail_Img_UserHead);
                TextView ccMailTittl = helper.getView(R.id.iCCMail_Txt_Tittle);
                TextView ccMailContext = helper.getView(R.id.iCCMail_Txt_Context);

                Glide.with(mContext).load(itemHeadUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                                .error(R.mipmap.font_zhanwei))
                        .into(userHeadImg);
                ccMailTime.setText(getDateTime(item));

                ccMailTittl.setText(item.getNoticeName());
                ccMailContext.setText(item.getNoticeContent());
                // The link is added only for type 4 with a non-null, non-empty highlight word. A
                // type 4 row without one behaves like type 1.
                if (helper.getItemViewType() == 4&&item.getHighlightWord()!=null&&!item.getHighlightWord().equals("")) {

                    // The highlight word is appended after the content, and both spans run from
                    // the content's length to the end. For content "abc" and highlight "xy", the
                    // text is "abcxy" and the spans cover 3 to 5, only the "xy" part.
                    SpannableString spannableString = new SpannableString(item.getNoticeContent() + item.getHighlightWord());

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_008DEA));
                    // The clickable span draws without an underline and sends this row's item to
                    // the callback.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(View widget) {
                            ccMailAdapterItemClick.clickItem(item);
                        }
                    }, item.getNoticeContent().length(), (item.getNoticeContent() + item.getHighlightWord()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpan, item.getNoticeContent().length(), (item.getNoticeContent() + item.getHighlightWord()).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


                    ccMailContext.setText(spannableString);
                    // LinkMovementMethod lets the ClickableSpan receive taps in the TextView.
                    ccMailContext.setMovementMethod(LinkMovementMethod.getInstance());
                    // The row's own listener is removed so that only the link word responds. It
                    // also stops a recycled row from keeping a listener from an earlier bind.
                    layoutAll.setOnClickListener(null);
                } else {
                    // Without a link, the whole row is the tap target.
                    layoutAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ccMailAdapterItemClick.clickItem(item);
                        }
                    });
                }
                break;
            case 2:
                RelativeLayout contextLayoutAll = helper.getView(R.id.iCCMail_Context_Layout_All);
                TextView ccMailContextTime = helper.getView(R.id.iCCMail_Context_Txt_Time);
                ImageView ccMailContContextUserHeadImg = helper.getView(R.id.iCCMail_Context_Img_UserHead);
                TextView ccMailContextContext = helper.getView(R.id.iCCMail_Context_Txt_Context);
                Glide.with(mContext).load(itemHeadUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                                .error(R.mipmap.font_zhanwei))
                        .into(ccMailContContextUserHeadImg);
                ccMailContextTime.setText(getDateTime(item));

                ccMailContextContext.setText(item.getNoticeContent());
                contextLayoutAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ccMailAdapterItemClick.clickItem(item);
                    }
                });
                break;
            case 3:
                RelativeLayout ImglayoutAll = helper.getView(R.id.iCCMail_Image_Layout_All);
                TextView ccMailImageTime = helper.getView(R.id.iCCMail_Image_Txt_Time);
                ImageView ccMailImageUserHeadImg = helper.getView(R.id.iCCMail_Image_Img_UserHead);
                ImageView ccMailImageFont = helper.getView(R.id.iCCMail_Image_Img_Font);

                Glide.with(mContext).load(itemHeadUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                                .error(R.mipmap.font_zhanwei))
                        .into(ccMailImageUserHeadImg);
                ccMailImageTime.setText(getDateTime(item));
                // Type 3 also loads the item's own image URL into the large image view, with the
                // same fallback image.
                Glide.with(mContext).load((item.getImgUrl()))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(1))
                                .error(R.mipmap.font_zhanwei))
                        .into(ccMailImageFont);
                ImglayoutAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ccMailAdapterItemClick.clickItem(item);
                    }
                });
                break;

        }


    }

    /**
     * Turns createTime into a relative label. The time is parsed as yyyy-MM-dd HH:mm:ss in the
     * default time zone, and the elapsed milliseconds are split into whole days, then leftover
     * hours, then leftover minutes. For 3 days 5 hours 20 minutes ago this gives days 3, hours 5,
     * minutes 20 and returns 3天前. The branches below cover every possible result, so the empty
     * string is returned only when something inside the try throws.
     */
    public String getDateTime(ListNoticesBean.DataBean.ListBean item) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = simpleDateFormat.parse(item.getCreateTime());

            long mCurrentTimes = System.currentTimeMillis();
            Date mCurrentDate = new Date(mCurrentTimes);
            long msDistance = mCurrentDate.getTime() - date.getTime();
            long msHour = 60 * 60 * 1000;
            long msMinute = 60 * 1000;
            long msDay = 24 * 60 * 60 * 1000;
            // Integer division truncates toward zero. A createTime in the future gives zero or
            // negative parts, so it skips every branch except the last and shows 刚刚.
            long days = msDistance / msDay;
            long hours = (msDistance - (days * msDay)) / msHour;
            long minutes = (msDistance - (days * msDay) - (hours * msHour)) / msMinute;

            Log.e("时间", "days:" + days + ",hours:" + hours + ",minutes:" + minutes);
            // More than 7 days shows only the calendar date, with the month and day from the
            // parsed Date. At 365 days or more the year is added too, so 10 days ago gives month
            // and day, while 400 days ago gives year, month and day.
            if (days > 7) {
                if (days < 365) {
                    Log.e("大于7天小于1年", "..........");

                    // Date.getMonth() is zero-based
                    return (date.getMonth() + 1)+"月"+date.getDate()+"日";
                } else {
                    Log.e("大于7天大于等于1年", "..........");
                    // Date.getYear() counts from 1900
                    return (date.getYear() + 1900)+"年"+(date.getMonth() + 1)+"月"+date.getDate()+"日";

                }
            } else if (days >= 2 && days <= 7) {
                Log.e(" 2到7天", "..........");

                // Covers 2 to 7 whole days, so 7 days 23 hours still shows 7天前.
                return days+ "天前";
            } else if (days >= 1 && days <= 2) {
                Log.e(" 1到2天", "..........");

                // Reached only with days equal to 1, since 2 was taken above. The hour is not
                // padded and the minute is padded to two digits, so 9:05 shows as 昨天9:05.
                return "昨天" +date.getHours()+":"+(date.getMinutes() < 10 ? "0" : "")+date.getMinutes();

            } else if (hours >= 1 && hours < 24) {
                Log.e(" 超过1小时，不到24小时", "..........");

                // Here days is 0, so hours is 1 to 23.
                return hours + "小时前";
            } else if (hours < 1 && minutes >= 1) {
                Log.e(" 不到60分钟", "..........");

                return minutes + "分钟前";
            } else if (minutes < 1) {
                Log.e(" 不到1分钟", "..........");
                // Reached when less than a minute has passed, and also for any future createTime.
                return "刚刚";
            }


        } catch (Exception e) {


        }

        // Reached only through the catch, for example when createTime does not match the pattern.
        return "";
    }

}
