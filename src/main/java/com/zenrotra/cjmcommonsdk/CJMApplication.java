/*
 * Runs SDK startup when Android creates this Application, which happens only if the manifest names
 * this class. It first sends an activation request, then creates the SdkApplicationImpl held in a
 * static field and has it initialise statistics and the ad platform, passing this Application as
 * the context.
 */
package com.zenrotra.cjmcommonsdk;

import android.app.Application;
import android.content.Context;

import com.zenrotra.cjmcommonsdk.impl.SdkApplicationImpl;
import com.zenrotra.cjmcommonsdk.itf.SdkApplicationService;
import com.zenrotra.cjmcommonsdk.request.ActivationRequest;
import com.zenrotra.cjmcommonsdk.utils.MyLog;

public class CJMApplication extends Application {
    private static SdkApplicationService iCustomApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        activate(this);
        // Assigned only after activate returns, so the activation step cannot reach this field.
        iCustomApplication = new SdkApplicationImpl();
        //初始化友盟
        iCustomApplication.initUmeng(this, 0, "");
        //初始化Uparpu广告聚合平台
        iCustomApplication.initUparpu(this);
    }

    /**
     * 激活
     *
     * @param context context
     */
    private void activate(Context context) {
        MyLog.hsgLog().i("统一SDK初始化");
        ActivationRequest activationRequest = new ActivationRequest(context);
        activationRequest.requestMethod(null, null);
    }

}
