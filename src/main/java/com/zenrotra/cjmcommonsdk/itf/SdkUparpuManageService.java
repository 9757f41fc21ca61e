/*
 * Declares the ad operations a service must offer on top of SdkCommonManageService, grouped by
 * format: reward video, full-screen video, banner and native video. Each operation is addressed by
 * an Activity and a position id. Only the create methods accept an OnCjmResultCallback, so each
 * position's outcomes can only come through the callback given at creation; the load, ready and
 * show methods take none.
 */
package com.zenrotra.cjmcommonsdk.itf;

import android.app.Activity;

public interface SdkUparpuManageService extends SdkCommonManageService {
    void uparpuCreateRewardVideo(Activity activity, String positionId, OnCjmResultCallback callback);

    boolean uparpuIsRewardReady(Activity activity, String positionId);

    void uparpuLoadRewardVideo(Activity activity, String positionId);

    void uparpuShowRewardVideo(Activity activity, String positionId);//开始播放视频广告

    void uparpuCreateFullScreenVideo(Activity activity, String positionId, OnCjmResultCallback callback);

    boolean uparpuIsFullScreenReady(Activity activity, String positionId);

    void uparpuLoadFullScreenVideo(Activity activity, String positionId);

    void uparpuShowFullScreenVideo(Activity activity, String positionId);//开始播放视频广告

    void uparpuCreateBanner(Activity activity, String positionId, OnCjmResultCallback callback);

    boolean uparpuIsBannerReady(Activity activity, String positionId);

    /**
     * Banner is the only format here with a close operation.
     */
    void uparpuCloseBanner(Activity activity, String positionId);

    void uparpuLoadBanner(Activity activity, String positionId);

    void uparpuShowBanner(Activity activity, String positionId);

    void uparpuCreateNativeVideo(Activity activity, String posId, OnCjmResultCallback callback);

    void uparpuLoadNativeVideo(Activity activity, String posId);

    boolean uparpuIsNativeReady(Activity activity, String posId);

    void uparpuShowNativeVideo(Activity activity, String posId);
}
