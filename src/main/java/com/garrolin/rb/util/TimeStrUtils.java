/*
 * Turns a "yyyy-MM-dd HH:mm:ss" string into a short relative-time label measured against the
 * current clock. It offers three variants that share the same parse-and-subtract steps but differ
 * in thresholds and wording. Each call builds its own SimpleDateFormat and parses in the default
 * time zone. getCreateTimeStr hands off to getStrTimeNew for the clock part of yesterday labels,
 * and to getDateTime once the gap passes a week.
 */
package com.garrolin.rb.util;

import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeStrUtils {

    /**
     * Hours here are what is left after removing whole days. For example, 3 days 5 hours ago gives
     * "3天前", 5 hours ago gives "5小时前", and 45 minutes ago gives "刚刚". A future time leaves days
     * and hours at zero or below, and any parse exception is caught, so both of these also give
     * "刚刚".
     */
    public static String getDistanceTime(String time) {
        String datetime = "";
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date one;
            Date two;
            one = df1.parse(time);
            long time1 = System.currentTimeMillis();
            two = new Date(time1);
            long diff;
            long days;
            long hours;
            long minutes;
            diff = two.getTime() - one.getTime();
            days = diff / (1000 * 60 * 60 * 24);
            diff = diff - (1000 * 60 * 60 * 24) * days;
            hours = diff / (1000 * 60 * 60);
            diff = diff - (1000 * 60 * 60) * hours;
            minutes = diff / (1000 * 60);

            if(days > 30){
                datetime = "很久以前";
            }else if(days <= 30 && days >= 1){
                datetime = days+"天前";
            }else{
                if(days < 1 && hours >= 1){
                    datetime = hours+"小时前";
                }else{
                    datetime = "刚刚";
                }
            }
        } catch (Exception e) {
            datetime = "刚刚";
        }
        return datetime;
    }

    /**
     * Uses the same arithmetic and thresholds as getDistanceTime with update wording, except that
     * anything over 30 days gets the fixed "连载中" label rather than a count.
     */
    public static String getUpdateTime(String time){
        String datetime = "";
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date one;
            Date two;
            one = df1.parse(time);
            long time1 = System.currentTimeMillis();
            two = new Date(time1);
            long diff;
            long days;
            long hours;
            long minutes;
            diff = two.getTime() - one.getTime();
            days = diff / (1000 * 60 * 60 * 24);
            diff = diff - (1000 * 60 * 60 * 24) * days;
            hours = diff / (1000 * 60 * 60);
            diff = diff - (1000 * 60 * 60) * hours;
            minutes = diff / (1000 * 60);

            if(days > 30){
                datetime = "连载中";
            }else if(days <= 30 && days >= 1){
                datetime = days+"天前更新";
            }else{
                if(days < 1 && hours >= 1){
                    datetime = hours+"小时前更新";
                }else{
                    datetime = "刚刚更新";
                }
            }
        } catch (Exception e) {
            datetime = "刚刚更新";
        }
        return datetime;
    }

    /**
     * Starts at "刚刚" and keeps it when parsing throws or the gap is under a minute. Unlike the two
     * methods above, days, hours and minutes here are each total elapsed units, not remainders.
     */
    public static String getCreateTimeStr(String createTime){
        String timeStr = "刚刚";
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date one;
            Date two;
            one = df1.parse(createTime);
            long time1 = System.currentTimeMillis();
            two = new Date(time1);
            // field 6: day of year
            long day1 = TimeUtils.getValueByCalendarField(time1, 6);
            long day2 = TimeUtils.getValueByCalendarField(one.getTime(), 6);
            Log.e("getCreateTimeStr","now day = "+day1);
            Log.e("getCreateTimeStr","lastDay day = "+day2);
            long diff;
            long days;
            long hours;
            long minutes;
            diff = two.getTime() - one.getTime();
            days = diff / (1000 * 60 * 60 * 24);
            hours = diff / (1000 * 60 * 60);
            minutes = diff / (1000 * 60);
            // A gap of more than 7 whole days shows a calendar date, and a gap of 2 to 7 days
            // shows a day count.
            if(days > 7){
                timeStr = getDateTime(one.getTime());
            }else if(days >= 2){
                timeStr = days+"天前";
            }else if(days > 1){
                timeStr = "昨天"+getStrTimeNew(one.getTime());
            }else{
                // Below 2 days, the time is compared with midnight at the start of yesterday. At
                // 09:00, a time 30 hours back (03:00 yesterday) is after that midnight and falls
                // on another day of the month, so it reads "昨天03:00". A time 40 hours back (17:00
                // two days ago) is before it, so it reads "2天前".
                Calendar yesterday = Calendar.getInstance();
                yesterday.setTime(two);
                yesterday.set(Calendar.HOUR_OF_DAY, 0);
                yesterday.set(Calendar.MINUTE, 0);
                yesterday.set(Calendar.SECOND, 0);
                yesterday.set(Calendar.MILLISECOND, 0);
                yesterday.add(Calendar.DATE, -1);
                if(one.before(yesterday.getTime())) {
                    timeStr = "2天前";
                }else if(one.getDate() != two.getDate()) {
                    timeStr = "昨天"+getStrTimeNew(one.getTime());
                }else if(hours != 0){
                    timeStr = hours+"小时前";
                }else if(minutes != 0){
                    timeStr = minutes+"分钟前";
                }
            }
        }catch (Exception e){

        }
        return timeStr;
    }

    /**
     * Returns hour and minute only, on a 24-hour clock, in the default time zone.
     */
    public static String getStrTimeNew(long timestampe) {
        String timeString;
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
        timeString=sdf.format(new Date(timestampe));
        return timeString;
    }

    /**
     * Compares the calendar year of the timestamp with that of now; the year is left out within
     * the current year and shown otherwise.
     */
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
}
