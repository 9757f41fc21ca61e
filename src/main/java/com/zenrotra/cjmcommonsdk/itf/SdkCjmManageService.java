/*
 * Adds to the shared lifecycle the calls that show a gif ad from gif, icon and label inputs,
 * dismiss it, and turn screen percentages into pixel sizes.
 */
package com.zenrotra.cjmcommonsdk.itf;

import android.app.Activity;

/**
 * The gif float ad.
 */
public interface SdkCjmManageService extends SdkCommonManageService {
    void cjmDismissAd();

    int cjmGetFloatHeight(Activity activity, float percentageH);

    int cjmGetFloatWidth(Activity activity, float percentageW);

    void cjmShowGifAd(int position, int percentageW, int percentageH, float percentageX, float percentageY, String showGif,
                      String showIcon, String showLabel, OnCjmResultCallback callback);
}
