// Stand-in for the K17 reader SDK (com.burst.k17reader_sdk), written for this app from its
// callers: the failure handed to onRequestFinishedListener.onError.
package com.burst.k17reader_sdk.exception;

/** Why a content request failed. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
