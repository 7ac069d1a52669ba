package com.garrolin.rb.libbase.utils;

/**
 * Whether the app went through the welcome screen in this process: 1 once it has.
 */
public class AppStatusManager {
    private static volatile AppStatusManager sInstance;
    private int appStatus;

    public static AppStatusManager getInstance() {
        if (sInstance == null) {
            synchronized (AppStatusManager.class) {
                if (sInstance == null) {
                    sInstance = new AppStatusManager();
                }
            }
        }
        return sInstance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
