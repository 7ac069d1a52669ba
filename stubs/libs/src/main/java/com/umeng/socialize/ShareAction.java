// Stand-in for Umeng share (com.umeng.socialize), written for this app from its callers:
// new ShareAction(activity).withMedia(web).setPlatform(platform).share(). No share SDK and no
// platform app are present, so nothing is shared.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** One share request; share() ends it at once, since no platform is installed. */
public class ShareAction {

    private static final String TAG = "ShareAction";

    private UMWeb media;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        Log.w(TAG, "not shared, " + platform + " is not installed: " + media);
    }
}
