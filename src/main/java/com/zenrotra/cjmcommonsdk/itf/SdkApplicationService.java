package com.zenrotra.cjmcommonsdk.itf;

import android.content.Context;

/**
 * Set-ups that run once in Application.onCreate.
 */
public interface SdkApplicationService {
    void initUmeng(Context context, int deviceType, String pushSecret);

    void initUparpu(Context context);
}
