// Stand-in for Umeng share (com.umeng.socialize), written for this app from its callers:
// get(context).onActivityResult(...).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Entry of the share SDK; with no platform behind it there are no results to hand on. */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Results of platform activities; this stand-in starts none, so there is nothing to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
