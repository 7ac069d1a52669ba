/*
 * Lazily created singleton that reads and writes three app flags in Hawk storage under fixed keys;
 * each getter supplies the default used when its key was never stored.
 */
package com.garrolin.rb.util.manager;

import com.orhanobut.hawk.Hawk;

public class HawkManger {

    public static final String SHELF_VERTICAL = "shellVertical";
    public static final String WELCOME_MUSIC = "welcomeMusic";
    public static final String IS_FIRST = "isFirst";

    private static volatile HawkManger sInstance;

    public static HawkManger getInstance() {
        if (sInstance == null) {
            synchronized (HawkManger.class) {
                if (sInstance == null) {
                    sInstance = new HawkManger();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param isVertical true-纵版，false-横版
     */
    public void setShellVertical(boolean isVertical) {
        Hawk.put(SHELF_VERTICAL, isVertical);
    }

    public boolean isShellVertical() {
        return Hawk.get(SHELF_VERTICAL, false);
    }

    public boolean isMusicEnable(){
        return Hawk.get(WELCOME_MUSIC, false);
    }

    public boolean setMusicEnable(String imageUrl){
        // Stores true only when the string is "true", ignoring case; any other text, including
        // null, stores false. Returns Hawk.put's boolean result.
        return Hawk.put(WELCOME_MUSIC, Boolean.parseBoolean(imageUrl));
    }

    public boolean isFirst() {
        // Defaults to true, so this reads true until setIsFirst(false) has been stored.
        return Hawk.get(IS_FIRST, true);
    }

    public void setIsFirst(boolean isFirst) {
        Hawk.put(IS_FIRST, isFirst);
    }

}
