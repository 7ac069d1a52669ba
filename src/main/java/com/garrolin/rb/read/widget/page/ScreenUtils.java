package com.garrolin.rb.read.widget.page;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.garrolin.rb.libbase.common.BaseApplication;

/**
 * Screen sizes and unit conversions for the reader, all taken from the application's display
 * metrics.
 */
public class ScreenUtils {

    public static int dpToPx(int dp) {
        DisplayMetrics metrics = getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static int spToPx(int sp) {
        DisplayMetrics metrics = getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the status bar, 0 when the system does not declare one.
     */
    public static int getStatusBarHeight() {
        Resources resources = BaseApplication.getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Height of the navigation bar below the activity's content: the real display height minus
     * the usable one, 0 when there is none.
     */
    public static int getNaviHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        return Math.max(real.heightPixels - usable.heightPixels, 0);
    }

    private static DisplayMetrics getDisplayMetrics() {
        Context context = BaseApplication.getContext();
        return context.getResources().getDisplayMetrics();
    }
}
