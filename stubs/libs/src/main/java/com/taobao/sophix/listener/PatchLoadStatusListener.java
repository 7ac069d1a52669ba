// Stand-in for Sophix (com.taobao.sophix), written for this app from its callers: the patch
// status callback.
package com.taobao.sophix.listener;

/** Told how a patch query ended: code 1 loaded, 12 loaded but needs a restart, else no patch. */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
