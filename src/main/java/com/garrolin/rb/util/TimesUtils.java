/*
 * Builds a relative "time ago" label from a "yyyy-MM-dd HH:mm:ss" string, stepping from minutes to
 * hours, then to weekday-based yesterday and day counts, and finally to a calendar date after a
 * week. The two formatting helpers give the same output as those in TimeStrUtils.
 */
package com.garrolin.rb.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimesUtils {

    public static String getTime(String createTime){
        String timeStr = "刚刚";
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date one;
            Date two;
            one = df1.parse(createTime);
            long time1 = System.currentTimeMillis();
            two = new Date(time1);
            // field 7: day of week
            long day1 = TimeUtils.getValueByCalendarField(time1, 7);
            long day2 = TimeUtils.getValueByCalendarField(one.getTime(), 7);
            long diff;
            long days;
            long hours;
            long minutes;
            diff = two.getTime() - one.getTime();
            days = diff / (1000 * 60 * 60 * 24);
            hours = diff / (1000 * 60 * 60);
            minutes = diff / (1000 * 60);
            // All gaps are total elapsed units. A gap of one minute or less, including any future
            // time, returns "刚刚".
            if(minutes <= 1){
                return timeStr;
            }else if(minutes < 60){
                return minutes+"分钟前";
            }else if(hours < 24){
                return hours+"小时前";
            }else if(hours < 48) {
                // Weekday values run from 1 to 7, so the second test handles the week wrap:
                // created on weekday 7 with today on weekday 1 gives 7+1 == 1+7. If both tests
                // fail, control falls through to the day count below.
                if(day2+1==day1||day2+1==day1+7){
                    return "昨天"+getStrTimeNew(one.getTime());
                }
            }
            if(days <= 2){
                long cha = 0;
                // Counts calendar days as a weekday difference modulo 7. For example, with now at
                // weekday 2, 08:00 and creation at weekday 7, 20:00, the gap is 36 hours and days
                // is 1, so cha = 2+7-7 = 2 and the label is "2天前".
                if (day1<day2) {
                    cha =day1+7-day2;
                }else {
                    cha =day1-day2;
                }
                return cha+"天前";
            }else if(days <= 7){
                return days+"天前";
            }else{
                timeStr = getDateTime(one.getTime());
            }

        }catch (Exception e){
            timeStr = "刚刚";
        }
        return timeStr;
    }

    public static String getDateTime(long timestampe){
        String timeString;
        Date temp = TimeUtils.millis2Date(timestampe);
        Date now = TimeUtils.millis2Date(System.currentTimeMillis());
        if(temp.getYear() ==  now.getYear()){
            SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日");
            timeString=sdf.format(new Date(timestampe));
        }else {
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
            timeString=sdf.format(new Date(timestampe));
        }

        return timeString;
    }

    public static String getStrTimeNew(long timestampe) {
        String timeString;
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
        timeString=sdf.format(new Date(timestampe));
        return timeString;
    }
}
