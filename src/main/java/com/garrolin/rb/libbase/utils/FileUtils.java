package com.garrolin.rb.libbase.utils;

import android.content.Context;
import android.os.Environment;

import com.garrolin.rb.libbase.common.BaseApplication;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for the app's caches.
 */
public class FileUtils {

    /**
     * The app's external cache folder when external storage is mounted, its internal cache folder
     * otherwise. No trailing separator.
     */
    public static String getCachePath() {
        Context context = BaseApplication.getContext();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }

    /**
     * The file at filePath, created empty together with its folders when it does not exist yet.
     */
    public static File getFile(String filePath) {
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Deletes the file, or the folder with everything in it. True when nothing is left.
     */
    public static boolean deleteFile(String filePath) {
        return deleteFile(new File(filePath));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
