// Stand-in for XPopup (com.lxj.xpopup), written for this app from its callers: only the members
// the app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The transparent, undimmed window that fills the screen and holds one popup.
 */
public class FullScreenDialog extends Dialog {
    private final BasePopupView popup;

    FullScreenDialog(Context context, BasePopupView popup) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.popup = popup;
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(popup.info().moveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            if (!popup.info().hasNavigationBar) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
        setContentView(popup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Back always dismisses the popup here, with no option checked; in the library, the popup's
     * dismiss-on-back-pressed option decides whether back closes it.
     */
    @Override
    public void onBackPressed() {
        popup.dismiss();
    }
}
