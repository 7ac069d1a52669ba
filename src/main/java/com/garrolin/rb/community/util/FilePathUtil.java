/*
 * Builds directory paths under the app's external cache directory when external storage is
 * enabled, falling back to the internal cache, and appends a named subdirectory. The named getters
 * fix that subdirectory name. Every path passes through createDir before it is returned.
 */
package com.garrolin.rb.community.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.SDCardUtils;
import com.garrolin.rb.libbase.common.BaseApplication;

import java.io.File;

public class FilePathUtil {
    private static String createDir(String dirPath) {
        return null;
    }

    public static String getCacheDir(String subDir) {
        Context context = BaseApplication.getContext();
        String sdPath = null;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            File file = context.getExternalCacheDir();
            if (file != null) {
                sdPath = file.getPath();
            }
        }
        // This fallback also covers the case where storage is reported as enabled but
        // getExternalCacheDir returns null.
        if (TextUtils.isEmpty(sdPath)) {
            sdPath = context.getCacheDir().getPath();
        }
        // A null or empty subDir leaves the base path as it is, so the result is the cache root
        // itself.
        if (!TextUtils.isEmpty(subDir)) {
            sdPath += File.separator + subDir;
        }
        return createDir(sdPath);
    }

    /**
     * 图片
     */
    public static String getImageCacheDir() {
        return getCacheDir("image");
    }

    public static String getAvatarCacheDir() {
        return getCacheDir("avatar");
    }

    public static String getForumCacheDir() {
        return getCacheDir("forum");
    }

    /**
     * font
     */
    public static String getFontDir() {
        return getCacheDir("fonts");
    }

    public static String getDir(String subDir) {
        Context context = BaseApplication.getContext();
        String sdPath;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            // Unlike getCacheDir, this uses a com.garrolin.rb folder at the root of external
            // storage, not an app-specific directory.
            sdPath = Environment.getExternalStorageDirectory().getPath() + File
                    .separator + "com.garrolin.rb";

        } else {
            // Here the internal cache is used only when external storage is disabled. getCacheDir,
            // by contrast, also falls back when the external path comes back empty.
            sdPath = context.getCacheDir().getAbsolutePath();
        }
        if (!TextUtils.isEmpty(subDir)) {
            sdPath += File.separator + subDir;
        }
        return createDir(sdPath);
    }

    public static String getTempCacheDir() {
        return getCacheDir("temp");
    }
}
