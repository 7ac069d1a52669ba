// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written for this app from its callers:
// the engine start-up callback.
package com.iflytek.cloud;

/** Told once the synthesizer is ready; code 0 means success. */
public interface InitListener {
    void onInit(int code);
}
