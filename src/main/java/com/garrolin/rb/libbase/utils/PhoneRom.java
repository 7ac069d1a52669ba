package com.garrolin.rb.libbase.utils;

import android.os.Build;

import java.util.Locale;

/**
 * The phone maker's own app store.
 */
public class PhoneRom {

    /**
     * Package name of the maker's app store for this phone, or "" when the maker is not known.
     */
    public static String goToAppMarket() {
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (brand.contains("huawei") || brand.contains("honor")) {
            return "com.huawei.appmarket";
        } else if (brand.contains("xiaomi")) {
            return "com.xiaomi.market";
        } else if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")) {
            return "com.heytap.market";
        } else if (brand.contains("vivo")) {
            return "com.bbk.appstore";
        } else if (brand.contains("meizu")) {
            return "com.meizu.mstore";
        } else if (brand.contains("samsung")) {
            return "com.sec.android.app.samsungapps";
        }
        return "";
    }
}
