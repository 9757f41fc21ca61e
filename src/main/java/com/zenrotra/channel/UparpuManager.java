/*
 * Wraps an external ad library for four ad types: rewarded (1), full-screen (2), banner (3) and
 * native (4). Each ad id gets one slot object, kept in a static map per type, and the library's
 * events for that type go to one OnCjmResultCallback. The usual order is create, load, check
 * ready, then show. The load, ready and show methods first call checkMapInstance, which creates a
 * missing slot with whatever callback that type currently holds. Most work is posted through
 * Activity.runOnUiThread, and all state is static, so every instance shares it. Banner and native
 * views are added to the activity's content FrameLayout, guarded by isShowBanner and isShowNative;
 * load, load-fail and show events for the first three types are also reported to
 * UploadAdEventRequest with the type number.
 */
package com.zenrotra.channel;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.a.b.b_2;
import com.anythink.c.b.a_2;
import com.anythink.core.b.e;
import com.anythink.core.b.g;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.c_2;
import com.anythink.nativead.api.d;
import com.anythink.nativead.api.f;
import com.zenrotra.cjmcommonsdk.itf.OnCjmResultCallback;
import com.zenrotra.cjmcommonsdk.itf.SdkUparpuManageService;
import com.zenrotra.cjmcommonsdk.request.UploadAdEventRequest;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field is static, so two instances of this class share the same slots, callbacks and view
 * flags. Each slot map stays null until the first create call for its type, whether made directly
 * or through checkMapInstance.
 */
public class UparpuManager implements SdkUparpuManageService {
    /**
     * 激励、全屏
     */
    private static Map<String, a_2> fullscreenMap = null;
    /**
     * Keyed by ad id; each value is the rewarded slot built in uparpuCreateRewardVideo. A second
     * create for the same id replaces the entry, and the earlier slot is no longer reachable from
     * here.
     */
    private static Map<String, com.anythink.d.b.a_2> rewardMap = null;
    /**
     * Takes the events of an ad type whose slot was made by a load or show before any create.
     */
    private static final OnCjmResultCallback NO_CALLBACK = new OnCjmResultCallback() {
        @Override
        public void onCallback(CJMCallbackEnum type, String info) {
        }
    };
    /**
     * Each type's callback field is replaced on every create call for that type. The listeners
     * read it when an event fires, so a slot created earlier also reports to the callback passed
     * by the latest create of its type.
     */
    private static OnCjmResultCallback fullscreenCallback = NO_CALLBACK;
    private static OnCjmResultCallback rewardCallback = NO_CALLBACK;

    /**
     * 原生
     */
    private static ATNativeAdView upArpuNativeAdView = null;
    /**
     * Native slots keyed by ad id; uparpuCreateNativeVideo creates this map and isNativeReadyMap
     * together.
     */
    private static Map<String, com.anythink.nativead.api.a_2> nativeMap = null;
    /**
     * Per-id native flag that uparpuIsNativeReady returns. It is set true on load success, and
     * false on create, load failure, a show with nothing cached, and skip.
     */
    private static Map<String, Boolean> isNativeReadyMap = null;
    private static OnCjmResultCallback nativeCallback = NO_CALLBACK;
    /**
     * True from when uparpuShowNativeVideo adds a native view until that view's skip button
     * removes it. While it is true, further native shows return early.
     */
    private static boolean isShowNative = false;

    /**
     * banner
     */
    private static Map<String, b_2> bannerMap = null;
    /**
     * The android.R.id.content FrameLayout of the activity that last showed a banner or native ad.
     * It is looked up again on each such show, and uparpuCloseBanner and the native skip handler
     * use it to remove views.
     */
    public static FrameLayout contentView;
    private static OnCjmResultCallback bannerCallback = NO_CALLBACK;
    /**
     * Written true only by onBannerLoaded; create and close write false for the id.
     */
    private static Map<String, Boolean> isBannerReadyMap = null;
    /**
     * One flag shared by all banner ids: while it is true, uparpuShowBanner adds nothing,
     * whichever id is asked for. Only uparpuCloseBanner clears it.
     */
    private static boolean isShowBanner = false;

    // adType: 1 激励, 2 全屏, 3 banner, 4 原生; creates the ad slot if it does not exist yet
    private void checkMapInstance(Activity activity, String adId, int adType) {
        // An adType outside 1 to 4 matches no case, and nothing is created. The load and show
        // methods call this from inside their own runOnUiThread block, so the create method's
        // runnable runs at once there and the slot is in its map before they read it.
        switch (adType) {
            case 1:
                if (!CommonUtils.chechMapNull(rewardMap, adId)) {
                    this.uparpuCreateRewardVideo(activity, adId, rewardCallback);
                }
                break;
            case 2:
                if (!CommonUtils.chechMapNull(fullscreenMap, adId)) {
                    this.uparpuCreateFullScreenVideo(activity, adId, fullscreenCallback);
                }
                break;
            case 3:
                if (!CommonUtils.chechMapNull(bannerMap, adId)) {
                    this.uparpuCreateBanner(activity, adId, bannerCallback);
                }
                break;
            case 4:
                if (!CommonUtils.chechMapNull(nativeMap, adId)) {
                    this.uparpuCreateNativeVideo(activity, adId, nativeCallback);
                }
                break;
        }
    }

    /**
     * Builds one banner view for bannerId and hooks its listener, then stores it in bannerMap. The
     * view is full width, 60 dp high and pinned to the bottom of a FrameLayout parent. Both banner
     * maps must already exist, which uparpuCreateBanner ensures before it calls this.
     */
    private void createBanner(final Activity activity,final String bannerId) {
        b_2 mBannerView = new b_2(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(activity, 60));
        lp.gravity = Gravity.BOTTOM;
        mBannerView.setLayoutParams(lp);
        //设置代码位
        mBannerView.setUnitId(bannerId);
        mBannerView.setBannerAdListener(new com.anythink.a.b.a_2(){
            @Override
            public void onBannerLoaded() {
                MyLog.hsgLog().i("banner广告加载成功");
                isBannerReadyMap.put(bannerId, true);
                bannerCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_BANNER_SUCCESS, "banner广告加载成功");
            }

            @Override
            public void onBannerFailed(g adError) {
                // The value of adError.d() is logged and passed on as the FAIL info. The ready
                // flag is left as it was.
                MyLog.hsgLog().i("banner广告加载失败, adError = " + adError.d());
                bannerCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_BANNER_FAIL, adError.d());
                // loadAdFail, loadAd and showAd take the same type number used in
                // checkMapInstance, here 3 for banner.
                UploadAdEventRequest.getInstance(activity.getApplicationContext()).loadAdFail(3);
            }

            @Override
            public void onBannerClicked(com.anythink.core.b.a_2 adInfo) {
                MyLog.hsgLog().i("banner广告点击");
                bannerCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_BANNER_CLICK, "点击banner");
            }


            @Override
            public void onBannerShow(com.anythink.core.b.a_2 adInfo) {
                MyLog.hsgLog().i("banner广告展示");
                bannerCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_BANNER_SHOW, "展示banner");
                // The show count is sent when the library reports the banner shown, not when
                // uparpuShowBanner adds the view.
                UploadAdEventRequest.getInstance(activity.getApplicationContext()).showAd(3);
            }

            @Override
            public void onBannerClose() {
                MyLog.hsgLog().i("banner广告关闭");
                // An attached banner is reported closed by uparpuCloseBanner below, when it is removed.
                if (mBannerView.getParent() == null) {
                    bannerCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_BANNER_CLOSE, "关闭banner");
                }
                // Every close goes through uparpuCloseBanner, which posts to the UI thread,
                // removes the view if it is the shown banner, and writes false to the ready flag.
                uparpuCloseBanner(activity, bannerId);
            }

            @Override
            public void onBannerAutoRefreshFail(g adError) {
                MyLog.hsgLog().i("banner广告刷新失败");
                // Refresh results only reach the callback; nothing is sent to
                // UploadAdEventRequest, and the ready flag is unchanged.
                bannerCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_BANNER_REFRESH_FAIL, "刷新banner失败");
            }

            @Override
            public void onBannerAutoRefreshed(com.anythink.core.b.a_2 adInfo) {
                MyLog.hsgLog().i("banner广告刷新");
                bannerCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_BANNER_REFRESH, "刷新banner");
            }


        });
        // put replaces any earlier view stored under the same id.
        bannerMap.put(bannerId, mBannerView);
        MyLog.hsgLog().i("创建banner位；bannerMap=" + bannerMap);
    }

    @Override
    public void setDebugLog(boolean isDebug) {
        // The flag is passed straight to the library's static e.a; this class does not keep it.
        e.a(isDebug);
    }

    /**
     * Left empty, like every lifecycle hook here except onResume. They are declared by
     * SdkUparpuManageService.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onCreate(Activity activity) {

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

    /**
     * On every resume, reads the values under CJMCOMMON_UPARPU_APPID and CJMCOMMON_UPARPU_APPKEY
     * through CommonUtils.getMetaDataString and hands them to e.a with the application context.
     * This is the only place in this class where the id and key are passed on.
     */
    @Override
    public void onResume(Activity activity) {
        String appID = CommonUtils.getMetaDataString(activity.getApplicationContext(), "CJMCOMMON_UPARPU_APPID");
        String appKEY = CommonUtils.getMetaDataString(activity.getApplicationContext(), "CJMCOMMON_UPARPU_APPKEY");
        e.a(activity.getApplicationContext(), appID, appKEY);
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

    /**
     * Runs its work on the UI thread because it removes a view. The library's onBannerClose also
     * reaches it. The ready map is created here if needed, so a close works even before any
     * create.
     */
    @Override
    public void uparpuCloseBanner(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view is removed and CLOSE is reported only while this id's banner is the one
                // shown. The reset of the ready flag below still runs when nothing was shown.
                if (contentView != null && isShowBanner && CommonUtils.chechMapNull(bannerMap, adId) && bannerMap.get(adId).getParent() == contentView) {
                    contentView.removeView(bannerMap.get(adId));
                    isShowBanner = false;
                    bannerCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_BANNER_CLOSE, "关闭banner");
                }
                if (isBannerReadyMap == null) {
                    isBannerReadyMap = new HashMap<String, Boolean>();
                }
                // From here the id reads not ready until the next onBannerLoaded for it.
                isBannerReadyMap.put(adId, false);
                MyLog.hsgLog().i("banner广告关闭");
            }
        });
    }

    /**
     * Creates both banner maps on first use and makes callback the banner callback for every
     * banner id. It then marks adId not ready and builds the view. Calling it again for an id
     * replaces the stored view and resets that id's flag.
     */
    @Override
    public void uparpuCreateBanner(final Activity activity, final String adId, final OnCjmResultCallback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerMap == null) {
                    bannerMap = new HashMap<String, b_2>();
                }
                if (isBannerReadyMap == null) {
                    isBannerReadyMap = new HashMap<String, Boolean>();
                }
                bannerCallback = callback;
                isBannerReadyMap.put(adId, false);

                createBanner(activity,adId);
            }
        });
    }

    /**
     * Builds a full-screen slot for adId, registers a listener that forwards each library event to
     * fullscreenCallback, and stores the slot in fullscreenMap. No ready flag is kept for this
     * type; uparpuIsFullScreenReady returns the slot's own b() result.
     */
    @Override
    public void uparpuCreateFullScreenVideo(final Activity activity, final String adId, final OnCjmResultCallback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fullscreenMap == null) {
                    fullscreenMap = new HashMap<String, a_2>();
                }
                fullscreenCallback = callback;
                a_2 fullscreenAd = new a_2(activity, adId);
                fullscreenAd.a(new com.anythink.c.b.b_2() {
                    @Override
                    public void onInterstitialAdLoaded() {
                        MyLog.hsgLog().i("全屏视频加载成功");
                        fullscreenCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_LOAD_SUCCESS, "全屏视频加载成功");
                    }

                    @Override
                    public void onInterstitialAdLoadFail(g adError) {
                        MyLog.hsgLog().i("全屏视频加载失败, adError=" + adError.d());
                        fullscreenCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_LOAD_FAIL, adError.d());
                        // Only load failure and show send UploadAdEventRequest events for type 2;
                        // click, close and video events go to the callback alone.
                        UploadAdEventRequest.getInstance(activity.getApplicationContext()).loadAdFail(2);
                    }

                    @Override
                    public void onInterstitialAdClicked(com.anythink.core.b.a_2 aTAdInfo) {
                        MyLog.hsgLog().i("全屏视频点击");
                        fullscreenCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_CLICK, "全屏视频点击");
                    }

                    @Override
                    public void onInterstitialAdShow(com.anythink.core.b.a_2 aTAdInfo) {
                        MyLog.hsgLog().i("全屏视频展示");
                        fullscreenCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_SHOW, "全屏视频展示");
                        UploadAdEventRequest.getInstance(activity.getApplicationContext()).showAd(2);
                    }

                    @Override
                    public void onInterstitialAdClose(com.anythink.core.b.a_2 aTAdInfo) {
                        MyLog.hsgLog().i("全屏视频关闭");
                        // The slot stays in fullscreenMap after close, and later load and show
                        // calls for the same id reuse it.
                        fullscreenCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_CLOSE, "全屏视频关闭");
                    }

                    @Override
                    public void onInterstitialAdVideoStart() {
                        MyLog.hsgLog().i("全屏视频播放开始");
                        fullscreenCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_START, "全屏视频播放开始");
                    }

                    @Override
                    public void onInterstitialAdVideoEnd() {
                        MyLog.hsgLog().i("全屏视频播放结束");
                        fullscreenCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_END, "全屏视频播放结束");
                    }

                    @Override
                    public void onInterstitialAdVideoError(g adError) {
                        MyLog.hsgLog().i("全屏视频播放错误, adError=" + adError.d());
                        // A playback error is reported as PLAY_FAIL, kept apart from the LOAD_FAIL
                        // of the load listener.
                        fullscreenCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_FAIL, adError.d());
                    }
                });
                fullscreenMap.put(adId, fullscreenAd);
                MyLog.hsgLog().i("创建全屏视频广告位; fullscreenMap=" + fullscreenMap);
            }
        });
    }

    /**
     * When either native map is null, both are replaced by new empty maps. Each slot gets its own
     * load listener, which writes the ready flag for its adId and reports LOAD_SUCCESS or
     * LOAD_FAIL. Events during display are attached later, in uparpuShowNativeVideo.
     */
    @Override
    public void uparpuCreateNativeVideo(final Activity activity, final String adId, final OnCjmResultCallback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isNativeReadyMap == null || nativeMap == null) {
                    isNativeReadyMap = new HashMap<String, Boolean>();
                    nativeMap = new HashMap<String, com.anythink.nativead.api.a_2>();
                }

                nativeCallback = callback;
                isNativeReadyMap.put(adId, false);
                com.anythink.nativead.api.a_2 atNative = new com.anythink.nativead.api.a_2(activity, adId, new d() {
                    @Override
                    public void onNativeAdLoaded() {
                        MyLog.hsgLog().i("原生视频广告加载成功");
                        isNativeReadyMap.put(adId, true);
                        nativeCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_LOAD_SUCCESS, "原生广告加载成功");
                    }

                    @Override
                    public void onNativeAdLoadFail(g adError) {
                        MyLog.hsgLog().i("原生视频广告加载失败；adError = " + adError.d());
                        isNativeReadyMap.put(adId, false);
                        // Unlike the other types, the error text is only logged: the callback gets
                        // a fixed message, and no loadAdFail is sent.
                        nativeCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_LOAD_FAIL, "原生广告加载失败");
                    }
                });
                nativeMap.put(adId, atNative);

                MyLog.hsgLog().i("创建原生视频广告位; nativeMap = " + nativeMap);
            }
        });

    }

    /**
     * Follows the full-screen create: it builds the slot, sets rewardCallback, attaches a listener
     * that forwards every rewarded event, and stores the slot under adId, replacing any earlier
     * one.
     */
    @Override
    public void uparpuCreateRewardVideo(final Activity activity, final String adId, OnCjmResultCallback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardMap == null) {
                    rewardMap = new HashMap<String, com.anythink.d.b.a_2>();
                }
                rewardCallback = callback;
                com.anythink.d.b.a_2 rewardAd = new com.anythink.d.b.a_2(activity, adId);
                rewardAd.a(new com.anythink.d.b.b_2() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        MyLog.hsgLog().i("激励视频加载成功");
                        rewardCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_LOAD_SUCCESS, "激励视频加载成功");
                    }

                    @Override
                    public void onRewardedVideoAdFailed(g adError) {
                        MyLog.hsgLog().i("激励视频加载失败; adError=" + adError.d());
                        rewardCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_LOAD_FAIL, adError.d());
                        UploadAdEventRequest.getInstance(activity.getApplicationContext()).loadAdFail(1);
                    }

                    @Override
                    public void onRewardedVideoAdPlayStart(com.anythink.core.b.a_2 adInfo) {
                        MyLog.hsgLog().i("激励视频播放开始");
                        rewardCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_START, "激励视频播放开始");
                        // For this type the show count is sent on play start, not on a separate
                        // show event.
                        UploadAdEventRequest.getInstance(activity.getApplicationContext()).showAd(1);
                    }

                    @Override
                    public void onRewardedVideoAdPlayEnd(com.anythink.core.b.a_2 adInfo) {
                        MyLog.hsgLog().i("激励视频播放结束");
                        rewardCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_END, "激励视频播放结束");
                    }

                    @Override
                    public void onRewardedVideoAdPlayFailed(g adError, com.anythink.core.b.a_2 adInfo) {
                        MyLog.hsgLog().i("激励视频播放失败; adError=" + adError.d());
                        rewardCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_FAIL, adError.d());
                    }

                    @Override
                    public void onRewardedVideoAdClosed(com.anythink.core.b.a_2 adInfo) {
                        MyLog.hsgLog().i("激励视频关闭");
                        rewardCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_CLOSE, "激励视频关闭");
                    }

                    @Override
                    public void onRewardedVideoAdPlayClicked(com.anythink.core.b.a_2 adInfo) {
                        MyLog.hsgLog().i("激励视频点击");
                        rewardCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_CLICK, "激励视频点击");
                    }

                    @Override
                    public void onReward(com.anythink.core.b.a_2 adInfo) {
                        MyLog.hsgLog().i("激励视频下发奖励");
                        // REWARD is a separate event from PLAY_END and CLOSE; the listener only
                        // forwards it and keeps no record of it.
                        rewardCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_REWARD, "激励视频下发奖励");
                    }
                });
                rewardMap.put(adId, rewardAd);
                MyLog.hsgLog().i("创建激励视频广告位; rewardMap=" + rewardMap);
            }
        });
    }

    /**
     * Returns the flag kept by the banner listener and uparpuCloseBanner, after checkMapInstance
     * has had the chance to create the slot.
     */
    @Override
    public boolean uparpuIsBannerReady(Activity activity, String adId) {
        checkMapInstance(activity, adId, 3);
        MyLog.hsgLog().i("banner广告是否缓存好; IsRead=" + isBannerReadyMap.get(adId));
        return isBannerReadyMap.get(adId);
    }

    @Override
    public boolean uparpuIsFullScreenReady(Activity activity, String adId) {
        // Full-screen and rewarded readiness come from the slot's b() result, not from a flag map.
        checkMapInstance(activity, adId, 2);
        MyLog.hsgLog().i("全屏视频是否已缓存好; isAdReady=" + fullscreenMap.get(adId).b());
        return fullscreenMap.get(adId).b();
    }

    @Override
    public boolean uparpuIsNativeReady(Activity activity, String adId) {
        // Returns the native flag map entry, which the load listener, uparpuShowNativeVideo and
        // the skip handler keep.
        checkMapInstance(activity, adId, 4);
        MyLog.hsgLog().i("原生视频广告是否缓存好; IsRead=" + isNativeReadyMap.get(adId));
        return isNativeReadyMap.get(adId);
    }

    @Override
    public boolean uparpuIsRewardReady(Activity activity, String adId) {
        checkMapInstance(activity, adId, 1);
        MyLog.hsgLog().i("激励视频是否已缓存好; isAdReady=" + rewardMap.get(adId).b());
        return rewardMap.get(adId).b();
    }

    /**
     * Inside the UI-thread block, checkMapInstance creates a missing slot inline. The slot's a()
     * is then called and loadAd(3) is reported. The ready flag changes only when the listener
     * fires.
     */
    @Override
    public void uparpuLoadBanner(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkMapInstance(activity, adId, 3);
                bannerMap.get(adId).a();
                UploadAdEventRequest.getInstance(activity.getApplicationContext()).loadAd(3);
                MyLog.hsgLog().i("加载banner广告; bannerMap=" + bannerMap);
            }
        });
    }

    @Override
    public void uparpuLoadFullScreenVideo(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkMapInstance(activity, adId, 2);
                // Calls a() on the full-screen slot, then reports loadAd(2); the result arrives
                // later through the listener set at create.
                fullscreenMap.get(adId).a();
                UploadAdEventRequest.getInstance(activity.getApplicationContext()).loadAd(2);
                MyLog.hsgLog().i("加载全屏视频广告; fullscreenMap=" + fullscreenMap);
            }
        });
    }

    @Override
    public void uparpuLoadNativeVideo(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkMapInstance(activity, adId, 4);
                // Native loads send no loadAd event, unlike the other three types.
                nativeMap.get(adId).a();
                MyLog.hsgLog().i("加载原生视频广告; nativeMap = " + nativeMap);
            }
        });
    }

    @Override
    public void uparpuLoadRewardVideo(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkMapInstance(activity, adId, 1);
                // Calls a() on the rewarded slot, then reports loadAd(1).
                rewardMap.get(adId).a();
                UploadAdEventRequest.getInstance(activity.getApplicationContext()).loadAd(1);
                MyLog.hsgLog().i("加载激励视频广告; rewardMap=" + rewardMap);
            }
        });
    }

    /**
     * Only adds the view: readiness is not checked, and the bottom placement comes from the layout
     * params set in createBanner. When isShowBanner is already true, the call does nothing, even
     * for another id.
     */
    @Override
    public void uparpuShowBanner(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkMapInstance(activity, adId, 3);
                if (!isShowBanner) {
                    // Looked up again on each show, so contentView follows the activity passed
                    // most recently.
                    contentView = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
                    contentView.addView(bannerMap.get(adId));
                    isShowBanner = true;
                    MyLog.hsgLog().i("显示banner广告; bannerMap=" + bannerMap);
                }
            }
        });

    }

    @Override
    public void uparpuShowFullScreenVideo(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkMapInstance(activity, adId, 2);
                // Calls c() on the slot without checking readiness; events then arrive through the
                // listener set in uparpuCreateFullScreenVideo.
                fullscreenMap.get(adId).c();
                MyLog.hsgLog().i("显示全屏视频广告; fullscreenMap=" + fullscreenMap);
            }
        });
    }

    @Override
    public void uparpuShowNativeVideo(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkMapInstance(activity, adId, 4);
                MyLog.hsgLog().i("显示原生视频广告; nativeMap = " + nativeMap);
                // A native ad already on screen stays there until its skip; a second show leaves it.
                if (isShowNative) {
                    return;
                }
                // b() gives the loaded native ad, or null when nothing is cached. In that case the
                // ready flag is cleared, a load failure is reported and no view is built.
                f nativeAd = nativeMap.get(adId).b();
                if (nativeAd == null) {
                    MyLog.hsgLog().i("原生视频广告未缓存");
                    isNativeReadyMap.put(adId, false);
                    nativeCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_LOAD_FAIL, "原生视频广告未缓存");
                    return;
                }
                // A new ATNativeAdView and render view are built on every show.
                upArpuNativeAdView = new ATNativeAdView(activity);
                upArpuNativeAdView.setVisibility(View.VISIBLE);
                UpArpuRender mediaView = new UpArpuRender(activity);
                nativeAd.a(upArpuNativeAdView, mediaView);
                //该方法在mediaView渲染广告图片和点击区域之后调用
                nativeAd.a(upArpuNativeAdView);
                //广告事件监听回调
                nativeAd.a(new c_2() {
                    @Override
                    public void onAdImpressed(ATNativeAdView atNativeAdView, com.anythink.core.b.a_2 aTAdInfo) {
                        MyLog.hsgLog().i("原生视频广告展示");
                        nativeCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_SHOW, "原生视频广告展示");
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView atNativeAdView, com.anythink.core.b.a_2 aTAdInfo) {
                        MyLog.hsgLog().i("原生视频广告点击");
                        nativeCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_CLICK, "原生视频广告点击");
                    }

                    @Override
                    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                        MyLog.hsgLog().i("原生视频广告播放开始");
                        nativeCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_START, "原生视频广告播放开始");
                    }

                    @Override
                    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                        MyLog.hsgLog().i("原生视频广告播放结束");
                        nativeCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_END, "原生视频广告播放结束");
                    }

                    @Override
                    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                        MyLog.hsgLog().i("原生视频广告播放进度; i=" + i);
                    }
                });
                // No native ad is marked shown here (see the return above), so the view is added once.
                contentView = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
                contentView.addView(upArpuNativeAdView);
                // Set only after the view is added; the early return above reads it, and only the
                // skip handler clears it.
                isShowNative = true;

                // Skip removes the view and clears isShowNative so a later show can add a new one.
                // It also marks adId not ready, so uparpuIsNativeReady reports false until the
                // next load succeeds.
                mediaView.setOnSkipClicklistener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The guard makes a second skip do nothing once the view is gone.
                                // upArpuNativeAdView is static, so it is whatever view the latest
                                // show built.
                                if (contentView != null && upArpuNativeAdView != null && isShowNative) {
                                    contentView.removeView(upArpuNativeAdView);
                                    isShowNative = false;
                                    isNativeReadyMap.put(adId, false);
                                    nativeCallback.onCallback(OnCjmResultCallback.CJMCallbackEnum.CJM_UPARPU_VIDEO_CLOSE, "原生视频广告关闭");
                                }
                            }
                        });
                    }
                });

            }
        });
    }

    @Override
    public void uparpuShowRewardVideo(final Activity activity, final String adId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkMapInstance(activity, adId, 1);
                // Calls c() on the rewarded slot without checking readiness; playback and reward
                // events arrive through the listener set in uparpuCreateRewardVideo.
                rewardMap.get(adId).c();
                MyLog.hsgLog().i("显示激励视频广告; rewardMap=" + rewardMap);
            }
        });
    }
}
