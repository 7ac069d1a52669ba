// Stand-in for Matisse (com.zhihu.matisse), written for this app from its callers:
// from(activity).choose(...)...forResult(code) and obtainPathResult(data).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Image picking through the system picker. The result Intent comes back to the activity's
 * onActivityResult with the request code; {@link #obtainPathResult(Intent)} turns it into file
 * paths, at most the number allowed by maxSelectable.
 */
public final class Matisse {

    private static final String CACHE_DIR = "matisse";

    /** Application context and limit of the last pick, for reading its result. */
    private static Context sContext;
    private static int sMaxSelectable = Integer.MAX_VALUE;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    static void startPick(Activity activity, Intent intent, int requestCode, int maxSelectable) {
        sContext = activity.getApplicationContext();
        sMaxSelectable = maxSelectable;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * File paths of the picked images, in picking order. A content Uri without a file path is
     * copied into the app's cache, and that copy's path is given.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (paths.size() >= sMaxSelectable) {
                break;
            }
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sContext == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = sContext.getContentResolver();
        String path = queryColumn(resolver, uri, MediaStore.MediaColumns.DATA);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        String name = queryColumn(resolver, uri, OpenableColumns.DISPLAY_NAME);
        File dir = new File(sContext.getCacheDir(), CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File copy = new File(dir, System.currentTimeMillis() + "_" + (name != null ? new File(name).getName() : "image"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            copy.delete();
            return null;
        }
    }

    private static String queryColumn(ContentResolver resolver, Uri uri, String column) {
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // A provider without this column.
        }
        return null;
    }
}
