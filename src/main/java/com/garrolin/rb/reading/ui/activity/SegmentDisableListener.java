/*
 * Listener passed to a CommonDialog for ReadingActivity. It keeps the activity so the confirm
 * callback can reach its page loader.
 */
package com.garrolin.rb.reading.ui.activity;

import com.garrolin.rb.libbase.base.dialog.CommonDialog;
import com.garrolin.rb.reading.manager.ReadSettingManager;

/**
 * On confirm, turns the segment setting off and refreshes the page loader.
 */
class SegmentDisableListener implements CommonDialog.OnCommonListener {
    final ReadingActivity readingActivity;

    SegmentDisableListener(ReadingActivity readingActivity) {
        this.readingActivity = readingActivity;
    }

    @Override
    public void onConfirm() {
        ReadSettingManager.getInstance().setSegmentEnable(false);
        // The setting is saved whether or not the loader exists yet; a null loader only skips the
        // refresh.
        if (readingActivity.mPageLoader != null)
            readingActivity.mPageLoader.refreshSetting();
    }

    @Override
    public void onCancel() {

    }
}
