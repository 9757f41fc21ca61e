/*
 * Forwards level, event and page-lifecycle calls to the analytics SDK. Level start, finish and
 * fail map to its level calls, while jump and skin unlock have no level call of their own and go
 * out as named events carrying a single "value" entry. Create, pause and resume are the only
 * lifecycle hooks passed on, and pause and resume must both be forwarded for the SDK's page
 * timing.
 */
package com.zenrotra.channel;

import android.app.Activity;
import android.content.Intent;

import com.umeng.analytics.Analytics;
import com.zenrotra.cjmcommonsdk.itf.SdkUmengManageService;

import java.util.HashMap;

/**
 * Analytics: page lifecycle, events and levels.
 */
public class UMManager implements SdkUmengManageService {

    @Override
    public void umFailLevel(Activity activity, String levelId) {
        // The level calls take no Activity, so the parameter is ignored here and in the other
        // level calls.
        Analytics.failLevel(levelId);
    }

    @Override
    public void umFinishLevel(Activity activity, String levelId) {
        Analytics.finishLevel(levelId);
    }

    @Override
    public void umJumpLevel(Activity activity, String levelId) {
        // Sent as event "jumpLevel"; levelId "7" becomes the map {value=7}.
        umOnEvent(activity, "jumpLevel", valueMap(levelId));
    }

    @Override
    public void umOnEvent(Activity activity, String eventId) {
        Analytics.onEvent(activity, eventId);
    }

    @Override
    public void umOnEvent(Activity activity, String eventId, HashMap map) {
        Analytics.onEvent(activity, eventId, map);
    }

    @Override
    public void umSkinUnlock(Activity activity, String skinId) {
        // Same shape as jumpLevel, under event "skinUnlock".
        umOnEvent(activity, "skinUnlock", valueMap(skinId));
    }

    @Override
    public void umStartLevel(Activity activity, String levelId) {
        Analytics.startLevel(levelId);
    }

    /**
     * A fresh one-entry map for each event, keyed "value"; a null value is stored as null.
     */
    private static HashMap<String, String> valueMap(String value) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("value", value);
        return map;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onCreate(Activity activity) {
        Analytics.onCreate(activity);
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {
        Analytics.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Analytics.onResume(activity);
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void setDebugLog(boolean isDebug) {
        // Only the analytics SDK's own log output follows this flag.
        Analytics.setLogEnabled(isDebug);
    }
}
