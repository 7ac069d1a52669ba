// Stand-in for Luban (top.zibin.luban), written for this app from its callers: the compression
// callback.
package top.zibin.luban;

import java.io.File;

/** Told on the main thread: before compressing, with the result file, or with the failure. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
