package com.garrolin.rb.libbase.base.rx;

/**
 * Lifecycle events a BaseRxPresenter emits, in the order its host calls them.
 */
public enum PresenterEvent {
    CREATE,
    START,
    STOP,
    DESTROY
}
