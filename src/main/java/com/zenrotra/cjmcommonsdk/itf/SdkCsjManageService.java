/*
 * Adds calls that show full-screen and rewarded videos for an ad code id and orientation,
 * reporting through OnCjmResultCallback, and a call that cancels a load.
 */
package com.zenrotra.cjmcommonsdk.itf;

import android.app.Activity;

public interface SdkCsjManageService extends SdkCommonManageService {
    void ttCancelLoadVideo(Activity activity);

    void ttShowFullScreenVideo(Activity activity, String codeId, int orientation, OnCjmResultCallback callback);

    void ttShowRewardVideo(Activity activity, String codeId, String userId, String rewardName, int rewardAmount, int orientation, OnCjmResultCallback callback);
}
