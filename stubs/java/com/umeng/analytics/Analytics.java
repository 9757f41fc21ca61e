/* Stand-in (stubs/) for the analytics SDK that UMManager and SdkApplicationImpl call: each call logs what it is given. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lines pile up in the static calls list until a caller clears it, and nothing goes to an
 * analytics service, so tests only see these formatted lines.
 */
public class Analytics {
    /**
     * Every call, as printed.
     */
    public static final List<String> calls = new ArrayList<String>();

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        log("init " + appKey + " " + channel + " " + deviceType + " " + pushSecret);
    }

    public static void setLogEnabled(boolean enabled) {
        log("setLogEnabled " + enabled);
    }

    public static void onCreate(Context context) {
        log("onCreate " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, ?> map) {
        log("onEvent " + eventId + " " + map);
    }

    public static void startLevel(String level) {
        log("startLevel " + level);
    }

    public static void finishLevel(String level) {
        log("finishLevel " + level);
    }

    public static void failLevel(String level) {
        log("failLevel " + level);
    }

    private static void log(String line) {
        calls.add(line);
        System.out.println("analytics: " + line);
    }
}
