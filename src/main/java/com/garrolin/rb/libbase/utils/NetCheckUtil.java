/*
 * Reports whether the device is online, based on the connectivity service's active network.
 */
package com.garrolin.rb.libbase.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检查
 */
public class NetCheckUtil {

    /**
     * True when a network is connected.
     */
    public static boolean isConnectNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the system service is not available, the answer is false rather than an exception.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which also counts as offline.
        return info != null && info.isConnected();
    }
}
