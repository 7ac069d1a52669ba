/*
 * Lazily created singleton that keeps the OSS credential config in Hawk storage under one key. It
 * also supplies the image host and the directory prefixes that are joined to file names to build
 * upload keys.
 */
package com.garrolin.rb.community.manager;

import com.orhanobut.hawk.Hawk;
import com.garrolin.rb.libbase.server.ServerManager;
import com.garrolin.rb.community.server.entity.OssConfig;

public class OssManager {
    public static final String TAG_HAWK_CONFIG = "tagHawkConfig";

    private static volatile OssManager instance;

    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }
        return instance;
    }

    private OssManager() {

    }

    /**
     * Returns null when no config has been stored yet, for instance before refreshOss has saved
     * one.
     */
    public OssConfig getOssConfig() {
        return Hawk.get(TAG_HAWK_CONFIG, null);
    }

    public void setOssConfig(OssConfig config) {
        Hawk.put(TAG_HAWK_CONFIG, config);
    }

    public String getHeader() {
        // 最后要带斜杠
        return ServerManager.url("https://img.example/");
    }

    public String getCommunityDir() {
        // 最后要带斜杠
        return "groups/";
    }
    public String getAvatarDir() {
        // 最后要带斜杠
        return "files/";
    }
}
