// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written for this app from its callers:
// the speaking callbacks the app implements.
package com.iflytek.cloud;

import android.os.Bundle;

/** Progress of one startSpeaking call, told on the main thread. */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    /** {@code beginPos}..{@code endPos} is the part of the text being spoken. */
    void onSpeakProgress(int percent, int beginPos, int endPos);

    /** {@code error} is null when the whole text was spoken. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
