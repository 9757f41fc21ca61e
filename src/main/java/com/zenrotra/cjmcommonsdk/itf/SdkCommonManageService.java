/*
 * Mirrors the Activity callbacks one to one so that a plug-in manager can react to any of them,
 * plus a log switch; a manager leaves empty the ones it does not need.
 */
package com.zenrotra.cjmcommonsdk.itf;

import android.app.Activity;
import android.content.Intent;

/**
 * Lifecycle and log switch that every plug-in manager receives from SdkManageImpl.
 */
public interface SdkCommonManageService {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    /**
     * Each manager applies the flag to its own SDK.
     */
    void setDebugLog(boolean flag);
}
