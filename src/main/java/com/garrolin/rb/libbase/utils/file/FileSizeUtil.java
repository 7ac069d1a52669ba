package com.garrolin.rb.libbase.utils.file;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes of files and folders, for the cache line in the settings.
 */
public class FileSizeUtil {

    /**
     * Bytes in the folder and all its subfolders; 0 when it does not exist.
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * e.g. 0 → "0B", 1536 → "1.50KB", 3 * 1024 * 1024 → "3.00MB".
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
