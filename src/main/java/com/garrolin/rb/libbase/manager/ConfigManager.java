package com.garrolin.rb.libbase.manager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.orhanobut.hawk.Hawk;
import com.garrolin.rb.libbase.common.BaseApplication;

/**
 * Device identity sent with every request. Getters never return null, because the values go into
 * request headers: an id that was never saved reads "".
 */
public class ConfigManager {
    public static final String DEVICE = "deviceNo";
    public static final String IMEI = "imei";
    /**
     * Manifest meta-data that names the distribution channel.
     */
    public static final String CHANNEL_META = "UMENG_CHANNEL";

    private static volatile ConfigManager sInstance;
    private String mChannel;

    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The android_id saved on the welcome screen.
     */
    public void saveDevice(String device) {
        Hawk.put(DEVICE, device);
    }

    public String getDevice() {
        return Hawk.get(DEVICE, "");
    }

    public void saveIMEI(String imei) {
        Hawk.put(IMEI, imei);
    }

    public String getIMEI() {
        return Hawk.get(IMEI, "");
    }

    /**
     * The channel the app was built for, from the manifest meta-data UMENG_CHANNEL; "" when the
     * manifest names none.
     */
    public String getChannel() {
        if (mChannel == null) {
            String channel = null;
            try {
                ApplicationInfo info = BaseApplication.getContext().getPackageManager()
                        .getApplicationInfo(BaseApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    Object value = info.metaData.get(CHANNEL_META);
                    if (value != null) {
                        channel = String.valueOf(value);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keeps ""
            }
            mChannel = channel == null ? "" : channel;
        }
        return mChannel;
    }

    /**
     * The system's HTTP user agent, sent as User-Agent.
     */
    public String getAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
