// Stand-in for XPopup (com.lxj.xpopup), written for this app from its callers: only the members
// the app calls.
package com.lxj.xpopup.enums;

/** Animation asked of the builder in place of the default one of the popup's kind. */
public enum PopupAnimation {
    NoAnimation
}
