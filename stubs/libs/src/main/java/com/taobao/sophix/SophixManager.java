// Stand-in for Sophix hot-fix (com.taobao.sophix), written for this app from its callers:
// getInstance().setContext...setPatchLoadStatusStub(...).initialize() and queryAndLoadNewPatch().
// There is no patch service: nothing is ever patched.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/** Hot-fix manager without a patch service: a query always ends in "no patch". */
public final class SophixManager {

    /** Status code of "no new patch" (neither 1, loaded, nor 12, needs restart). */
    public static final int CODE_NO_PATCH = 6;

    private static final SophixManager INSTANCE = new SophixManager();

    private String appVersion;
    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /** Nothing to load at start: no patch was ever installed. */
    public void initialize() {
    }

    /** Tells the listener, on the calling thread, that there is no patch. */
    public void queryAndLoadNewPatch() {
        if (listener != null) {
            listener.onLoad(0, CODE_NO_PATCH, "no patch for version " + appVersion, 0);
        }
    }
}
