// Stand-in for XPopup (com.lxj.xpopup), written for this app from its callers: only the members
// the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** A popup whose content is placed where its layout puts it, from the top left of the screen. */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }
}
