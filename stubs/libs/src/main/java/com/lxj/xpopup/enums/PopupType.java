// Stand-in for XPopup (com.lxj.xpopup), written for this app from its callers: only the members
// the app calls.
package com.lxj.xpopup.enums;

/** Kind of popup the builder is told it shows; it picks the default show/dismiss animation. */
public enum PopupType {
    Center,
    Bottom
}
