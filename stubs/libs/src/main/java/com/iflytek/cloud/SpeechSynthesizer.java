// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written for this app from its callers:
// createSynthesizer, setParameter, startSpeaking, pauseSpeaking, resumeSpeaking, stopSpeaking,
// destroy. No speech engine and no audio: speaking is paced on the main looper and reported
// through the listener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain speech engine stand-in. startSpeaking reports onSpeakBegin, then onSpeakProgress as it
 * walks through the text at a pace set by the "speed" parameter (0..100, 50 = about five
 * characters a second), then onCompleted(null). pause/resume/stop act on the walk.
 */
public class SpeechSynthesizer {

    private static final long STEP_MS = 200;
    private static final float CHARS_PER_SECOND_AT_50 = 5f;
    private static final String KEY_SPEED = "speed";
    private static final String KEY_PARAMS = "params";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();

    private String mText;
    private SynthesizerListener mListener;
    private float mPosition;
    private boolean mSpeaking;
    private boolean mPaused;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            if (!mSpeaking || mPaused || mListener == null) {
                return;
            }
            int length = mText.length();
            int begin = (int) mPosition;
            mPosition = Math.min(length, mPosition + charsPerSecond() * STEP_MS / 1000f);
            int end = (int) mPosition;
            mListener.onSpeakProgress(length == 0 ? 100 : end * 100 / length, begin, end);
            if (end >= length) {
                SynthesizerListener listener = mListener;
                mSpeaking = false;
                mListener = null;
                listener.onCompleted(null);
            } else {
                mHandler.postAtTime(this, this, SystemClock.uptimeMillis() + STEP_MS);
            }
        }
    };

    private SpeechSynthesizer() {
    }

    /** A new synthesizer; {@code listener} hears onInit(0) on the main thread. */
    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mHandler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    /** Sets one parameter; "params" with a null value clears them all. */
    public boolean setParameter(String key, String value) {
        if (KEY_PARAMS.equals(key) && value == null) {
            mParams.clear();
        } else if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    /** Starts speaking {@code text}, ending any earlier text first; returns 0. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        cancel();
        mText = text == null ? "" : text;
        mListener = listener;
        mPosition = 0;
        mSpeaking = true;
        mPaused = false;
        if (listener != null) {
            // Posted under the step's token, so a stop or a new text cancels it too.
            mHandler.postAtTime(() -> {
                listener.onSpeakBegin();
                listener.onBufferProgress(100, 0, mText.length(), null);
                mHandler.postAtTime(mStep, mStep, SystemClock.uptimeMillis() + STEP_MS);
            }, mStep, SystemClock.uptimeMillis());
        }
        return 0;
    }

    public void pauseSpeaking() {
        if (mSpeaking && !mPaused) {
            mPaused = true;
            mHandler.removeCallbacksAndMessages(mStep);
            if (mListener != null) {
                mListener.onSpeakPaused();
            }
        }
    }

    public void resumeSpeaking() {
        if (mSpeaking && mPaused) {
            mPaused = false;
            if (mListener != null) {
                mListener.onSpeakResumed();
            }
            mHandler.postAtTime(mStep, mStep, SystemClock.uptimeMillis() + STEP_MS);
        }
    }

    /** Stops without calling onCompleted. */
    public void stopSpeaking() {
        cancel();
    }

    public boolean destroy() {
        cancel();
        mHandler.removeCallbacksAndMessages(null);
        return true;
    }

    private void cancel() {
        mSpeaking = false;
        mPaused = false;
        mListener = null;
        mHandler.removeCallbacksAndMessages(mStep);
    }

    private float charsPerSecond() {
        int speed = 50;
        try {
            String value = mParams.get(KEY_SPEED);
            if (value != null) {
                speed = Integer.parseInt(value);
            }
        } catch (NumberFormatException ignored) {
            // Keeps the normal pace.
        }
        return CHARS_PER_SECOND_AT_50 * Math.max(1, speed) / 50f;
    }
}
