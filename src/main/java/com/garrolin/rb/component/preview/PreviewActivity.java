/*
 * Full-screen image preview screen built on the preview library's activity. It sets a black status
 * bar with light status-bar text and opts out of AutoSize scaling through CancelAdapt.
 */
package com.garrolin.rb.component.preview;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.GPreviewActivity;
import com.garrolin.rb.libservice.R;

import me.jessyan.autosize.internal.CancelAdapt;

public class PreviewActivity extends GPreviewActivity implements CancelAdapt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.color_black).init();
        setContentLayout();
    }

    @Override
    public int setContentLayout() {
        // Layout id handed to the base preview activity for this screen.
        return R.layout.activity_preview;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
