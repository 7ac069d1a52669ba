package com.garrolin.rb.libbase.iview;

import io.reactivex.disposables.Disposable;

/**
 * View side of a Gen-1 presenter. Requests are tagged so a failed one can be cancelled by name.
 */
public interface BaseView {
    void onError(String error);

    void setRequestTag(String key, Disposable disposable);

    boolean cancelRequest(String key);
}
