/*
 * Clears app data by deleting the files in named folders under the application's data directory.
 * Both public methods go through one shared helper.
 */
package com.garrolin.rb.libbase.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's private data folders.
 */
public class DataCleanManager {

    /**
     * Deletes every file in /data/data/&lt;package&gt;/shared_prefs.
     */
    public static void cleanSharedPreference(Context context) {
        deleteFilesIn(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    /**
     * Deletes every file in /data/data/&lt;package&gt;/databases.
     */
    public static void cleanDatabases(Context context) {
        deleteFilesIn(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    /**
     * Deletes only the plain files directly inside dir. Subfolders and their contents stay, and a
     * failed delete is ignored.
     */
    private static void deleteFilesIn(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is missing or is not a folder, so a missing folder does
        // nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
