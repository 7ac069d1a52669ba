// Stand-in for the QQ SDK (com.tencent.tauth), written for this app from its callers: the result
// callback of login and user-info requests.
package com.tencent.tauth;

/** Result of a QQ request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
