// Stand-in for the K17 reader SDK (com.burst.k17reader_sdk), written for this app from its
// callers: the request callback the app subclasses (onNext, onError with super call).
package com.burst.k17reader_sdk.observer;

import android.util.Log;

import com.burst.k17reader_sdk.exception.ApiException;

/** Result of one content request, told on the main thread: onNext or onError. */
public abstract class onRequestFinishedListener<T> {

    public abstract void onNext(T result);

    /** Logs the failure; subclasses add their own handling after calling this. */
    protected void onError(ApiException e) {
        Log.w("K17ContentProvider", "request failed: " + e.getMessage());
    }

    /** For the provider (another package): calls onError, which subclasses keep protected. */
    public final void dispatchError(ApiException e) {
        onError(e);
    }
}
