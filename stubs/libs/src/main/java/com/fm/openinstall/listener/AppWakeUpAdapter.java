// Stand-in for the OpenInstall SDK (com.fm.openinstall), written for this app from its callers:
// the wake-up callback the app subclasses.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/** Told the parameters of the link that woke the app. */
public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData data);
}
