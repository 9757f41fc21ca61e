package com.zenrotra.cjmcommonsdk.utils;

import android.util.Log;

/**
 * The SDK's log; lines are written only while logFlag is on (setDebugLog).
 */
public class MyLog {
    public static boolean logFlag = false;
    private static final MyLog HSG_LOG = new MyLog();

    public static MyLog hsgLog() {
        return HSG_LOG;
    }

    public void i(String msg) {
        if (logFlag) {
            Log.i("CJMCommonSDK", msg);
        }
    }
}
