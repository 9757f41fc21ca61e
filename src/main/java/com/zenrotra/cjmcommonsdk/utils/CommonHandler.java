/*
 * A single shared instance posts each result to a main-thread Handler, so the game's callback runs
 * on the UI thread whichever thread produced the result.
 */
package com.zenrotra.cjmcommonsdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.zenrotra.cjmcommonsdk.itf.OnCjmResultCallback;

/**
 * Hands SDK results to the game's callback on the main thread.
 */
public class CommonHandler {
    private static final CommonHandler INSTANCE = new CommonHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CommonHandler getInstance() {
        return INSTANCE;
    }

    public void callbackResult(final OnCjmResultCallback callback, final OnCjmResultCallback.CJMCallbackEnum type, final String info) {
        // A null callback means the caller wants no answer, so nothing is posted.
        if (callback == null) {
            return;
        }
        // Posted even when already on the main thread, so the callback runs after the caller
        // returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(type, info);
            }
        });
    }
}
