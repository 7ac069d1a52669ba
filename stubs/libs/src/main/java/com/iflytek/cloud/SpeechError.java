// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written for this app from its callers:
// the error passed to SynthesizerListener.onCompleted (null on success).
package com.iflytek.cloud;

/** Why speaking stopped early. */
public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
