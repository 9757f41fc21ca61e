/*
 * Starts the attribution SDK when the host Activity is created and passes the debug switch on to
 * it; every other lifecycle hook is left empty.
 */
package com.zenrotra.channel;

import android.app.Activity;
import android.content.Intent;

import com.reyun.Attribution;
import com.zenrotra.cjmcommonsdk.itf.SdkReyunManageService;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;

/**
 * Attribution, set up with the manifest's CJMCOMMON_REYUN_APPKEY.
 */
public class ReyunManager implements SdkReyunManageService {

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onCreate(Activity activity) {
        // The application context is used for both the key lookup and init; a missing meta-data
        // key reaches init as an empty string, since getMetaDataString returns "" then.
        Attribution.init(activity.getApplicationContext(), CommonUtils.getMetaDataString(activity.getApplicationContext(), "CJMCOMMON_REYUN_APPKEY"));
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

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
        // In this class, setDebugLog is the only path that turns the SDK's debug mode on or off.
        Attribution.setDebugMode(isDebug);
    }
}
