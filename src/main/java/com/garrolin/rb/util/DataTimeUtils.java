package com.garrolin.rb.util;

import java.util.Calendar;

/**
 * Decides whether a prompt (pop-up, update notice, ad) was already shown in the period its
 * frequency code sets, so it is not shown again: "1" every time, "2" once a day, "3" once a week,
 * "4" once a month, "5" only once.
 */
public class DataTimeUtils {

    /**
     * True when now and the last showing (ms; 0 for never) fall in the same period of the
     * frequency, so the prompt is not shown again. "1" is never the same period; an unknown or
     * null code counts as the same period, so such a prompt is not repeated.
     */
    public static boolean isSameData(long now, long last, String frequency) {
        if (frequency == null) {
            return true;
        }
        switch (frequency) {
            case "1":
                return false;
            case "2":
                return last != 0 && same(now, last, Calendar.DAY_OF_YEAR);
            case "3":
                return last != 0 && same(now, last, Calendar.WEEK_OF_YEAR);
            case "4":
                return last != 0 && same(now, last, Calendar.MONTH);
            case "5":
                return last != 0;
            default:
                return true;
        }
    }

    private static boolean same(long now, long last, int field) {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(now);
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(last);
        if (field == Calendar.WEEK_OF_YEAR) {
            // Weeks that span a new year belong to the year of their first day; comparing the
            // start of each week covers that.
            nowCal.set(Calendar.DAY_OF_WEEK, nowCal.getFirstDayOfWeek());
            lastCal.set(Calendar.DAY_OF_WEEK, lastCal.getFirstDayOfWeek());
            return nowCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR)
                    && nowCal.get(Calendar.DAY_OF_YEAR) == lastCal.get(Calendar.DAY_OF_YEAR);
        }
        return nowCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR)
                && nowCal.get(field) == lastCal.get(field);
    }
}
