package com.garrolin.rb.libbase.common;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every BaseActivity created in this process, so the app can be closed as a whole. Activities
 * are held weakly and never need removing.
 */
public class AppManager {
    private static volatile AppManager sInstance;
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    public static AppManager getInstance() {
        if (sInstance == null) {
            synchronized (AppManager.class) {
                if (sInstance == null) {
                    sInstance = new AppManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void addActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = mActivities.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            if (item == null || item.isFinishing()) {
                iterator.remove();
            }
        }
        mActivities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every activity still open, which closes the app.
     */
    public synchronized void appExit() {
        for (WeakReference<Activity> reference : mActivities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    /**
     * Whether an activity of the given class is open.
     */
    public synchronized boolean hasActivity(Class<?> cls) {
        for (WeakReference<Activity> reference : mActivities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing() && cls.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open activity of the given class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        for (WeakReference<Activity> reference : mActivities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing() && cls.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity but those of the given class.
     */
    public synchronized void finishAllExcept(Class<?> cls) {
        for (WeakReference<Activity> reference : mActivities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing() && !cls.isInstance(activity)) {
                activity.finish();
            }
        }
    }
}
