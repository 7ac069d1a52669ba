// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.util), written for this app from its
// callers: generateResourcePath(context, RESOURCE_TYPE.path, file).
package com.iflytek.cloud.util;

import android.content.Context;

/** Names voice resource files for the synthesizer's "tts_res_path" parameter. */
public final class ResourceUtil {

    /** Where a resource lives; path: a file on storage. */
    public enum RESOURCE_TYPE {
        path
    }

    private ResourceUtil() {
    }

    /** The resource's name as the synthesizer takes it: the file path itself. */
    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String resource) {
        return resource;
    }
}
