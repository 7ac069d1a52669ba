// Stand-in for the QQ SDK (com.tencent.tauth), written for this app from its callers: the error
// handed to IUiListener.onError.
package com.tencent.tauth;

/** Why a QQ request failed. */
public class UiError {

    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError{" + errorCode + ", " + errorMessage + ", " + errorDetail + "}";
    }
}
