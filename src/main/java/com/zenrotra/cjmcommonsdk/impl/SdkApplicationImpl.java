/*
 * Initialises the analytics SDK and the ad SDK from manifest meta-data keys; each init is a
 * separate call made by the host app.
 */
package com.zenrotra.cjmcommonsdk.impl;

import android.content.Context;

import com.anythink.core.b.e;
import com.umeng.analytics.Analytics;
import com.zenrotra.cjmcommonsdk.itf.SdkApplicationService;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.MyLog;

/**
 * Analytics and ad SDK set-ups, with the keys from the manifest's meta-data.
 */
public class SdkApplicationImpl implements SdkApplicationService {

    @Override
    public void initUmeng(Context context, int deviceType, String pushSecret) {
        String appKey = CommonUtils.getMetaDataString(context, "CJMCOMMON_UMENG_APPKEY");
        String channel = CommonUtils.getMetaDataString(context, "CJMCOMMON_UMENG_CHANNEL");
        MyLog.hsgLog().i("初始化友盟; appKey=" + appKey + ", channel=" + channel);
        // An absent app key or channel reaches init as "", while deviceType and pushSecret pass
        // through untouched.
        Analytics.init(context, appKey, channel, deviceType, pushSecret);
    }

    @Override
    public void initUparpu(Context context) {
        String appID = CommonUtils.getMetaDataString(context, "CJMCOMMON_UPARPU_APPID");
        String appKEY = CommonUtils.getMetaDataString(context, "CJMCOMMON_UPARPU_APPKEY");
        // Both keys are read the same way, so a missing one is passed as an empty string.
        e.a(context, appID, appKEY);
    }
}
