package com.garrolin.rb.libbase.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Gen-1 activities created in this process. Held weakly, so a destroyed activity is not kept
 * alive by the list.
 */
public class ActivityManager {
    private static volatile ActivityManager sInstance;
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void add(Activity activity) {
        // Drops the references whose activity is already gone.
        Iterator<WeakReference<Activity>> iterator = mActivities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
        mActivities.add(new WeakReference<>(activity));
    }
}
