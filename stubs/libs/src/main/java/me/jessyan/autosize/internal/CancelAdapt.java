// Stand-in for AndroidAutoSize (me.jessyan.autosize), written for this app from its callers: the
// marker interface the app's screens implement.
package me.jessyan.autosize.internal;

/**
 * Marks an activity or fragment whose layout is not rescaled to the design width. This app runs
 * no screen-size adaptation, so every screen keeps the system's density anyway.
 */
public interface CancelAdapt {
}
