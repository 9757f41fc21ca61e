/*
 * Acts as one facade over several plugin managers, forwarding each call to the manager whose
 * interface declares it. The CJM, UM, Uparpu and Reyun managers are looked up by class name
 * through CommonUtils.getObject and cached in static fields shared by every instance. The getters
 * look a manager up again whenever its field is still null. init creates the shared
 * PermissionUtils and finishes setup only in the permission callback, so the permission forwards
 * do nothing before it runs. The multi-video methods share a static ad-type string: the load
 * method sets it from a server request, and the ready and show methods branch on it.
 */
package com.zenrotra.cjmcommonsdk.impl;

import android.app.Activity;
import android.content.Intent;

import com.zenrotra.cjmcommonsdk.itf.OnCjmResultCallback;
import com.zenrotra.cjmcommonsdk.itf.OnHttpResponseListener;
import com.zenrotra.cjmcommonsdk.itf.OnPermissionResultCallback;
import com.zenrotra.cjmcommonsdk.itf.SdkCjmManageService;
import com.zenrotra.cjmcommonsdk.itf.SdkCommonManageService;
import com.zenrotra.cjmcommonsdk.itf.SdkCsjManageService;
import com.zenrotra.cjmcommonsdk.itf.SdkReyunManageService;
import com.zenrotra.cjmcommonsdk.itf.SdkUmengManageService;
import com.zenrotra.cjmcommonsdk.itf.SdkUparpuManageService;
import com.zenrotra.cjmcommonsdk.request.AdTypeRequest;
import com.zenrotra.cjmcommonsdk.utils.CommonHandler;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.MyLog;
import com.zenrotra.cjmcommonsdk.utils.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance fields; every delegating call resolves its manager from the static fields at
 * call time, so all instances behave the same.
 */
public class SdkManageImpl implements SdkCjmManageService, SdkCommonManageService, SdkCsjManageService, SdkReyunManageService, SdkUmengManageService, SdkUparpuManageService {

    /**
     * Null until init's Runnable runs, so onActivityResult and onRequestPermissionsResult skip it
     * before then; each init call replaces it with a new instance bound to that activity.
     */
    private static PermissionUtils permissionUtils;
    /**
     * These manager fields are static, so constructing a second SdkManageImpl replaces the
     * instances that every other instance and static getter returns.
     */
    private static SdkCjmManageService cjmManage;
    private static SdkReyunManageService reyunManage;
    private static SdkUmengManageService umengManage;
    private static SdkUparpuManageService uparpuManage;
    private static SdkCsjManageService csjManage;
    /**
     * "1" selects the full-screen video path and "2" the native video path in the multi-video
     * methods. It starts as "1", so ready and show target full-screen until uparpuLoadMultiVideo
     * stores another value.
     */
    private static String ADTYPE = "1";

    /**
     * 初始化，并提前加载好插件SDK
     */
    public SdkManageImpl() {
        // The constructor replaces all four cached managers on every construction, whereas the
        // getters only fill a field that is still null.
        cjmManage = (SdkCjmManageService) CommonUtils.getObject("com.zenrotra.channel.CJMManager");
        umengManage = (SdkUmengManageService) CommonUtils.getObject("com.zenrotra.channel.UMManager");
        uparpuManage = (SdkUparpuManageService) CommonUtils.getObject("com.zenrotra.channel.UparpuManager");
        reyunManage = (SdkReyunManageService) CommonUtils.getObject("com.zenrotra.channel.ReyunManager");
    }

    /**
     * 获取易积分sdk接口
     *
     * @return SdkCjmManageService 易积分SDK接口
     */
    public static SdkCjmManageService getCjmManage() {
        // Lets callers use the static getter before or without constructing the facade; while the
        // lookup yields null, each call repeats it.
        if (cjmManage == null) {
            cjmManage = (SdkCjmManageService) CommonUtils.getObject("com.zenrotra.channel.CJMManager");
        }
        return cjmManage;
    }

    /**
     * 获取热云sdk接口
     *
     * @return SdkReyunManageService 热云sdk接口
     */
    public static SdkReyunManageService getReyunManage() {
        if (reyunManage == null) {
            reyunManage = (SdkReyunManageService) CommonUtils.getObject("com.zenrotra.channel.ReyunManager");
        }
        return reyunManage;
    }

    /**
     * 获取友盟sdk接口
     *
     * @return SdkUmengManageService 友盟sdk接口
     */
    public static SdkUmengManageService getUmengManage() {
        if (umengManage == null) {
            umengManage = (SdkUmengManageService) CommonUtils.getObject("com.zenrotra.channel.UMManager");
        }
        return umengManage;
    }

    /**
     * 获取融合广告sdk接口
     *
     * @return SdkUparpuManageService 融合广告sdk接口
     */
    public static SdkUparpuManageService getUparpuManage() {
        if (uparpuManage == null) {
            uparpuManage = (SdkUparpuManageService) CommonUtils.getObject("com.zenrotra.channel.UparpuManager");
        }
        return uparpuManage;
    }

    /**
     * 关闭易积分浮窗广告
     */
    @Override
    public void cjmDismissAd() {
        getCjmManage().cjmDismissAd();
    }

    /**
     * 获取易积分Gif浮窗广告总高度
     *
     * @param percentageH 广告高度占屏幕高度百分比
     * @return int 易积分Gif浮窗广告总高度
     */
    @Override
    public int cjmGetFloatHeight(Activity activity, float percentageH) {
        // percentageH is a float here, while cjmShowGifAd takes its width and height percentages
        // as int.
        return getCjmManage().cjmGetFloatHeight(activity, percentageH);
    }

    /**
     * 获取易积分Gif浮窗广告总宽度
     *
     * @param percentageW 广告宽度占屏幕宽度百分比
     * @return int 易积分Gif浮窗广告总宽度
     */
    @Override
    public int cjmGetFloatWidth(Activity activity, float percentageW) {
        return getCjmManage().cjmGetFloatWidth(activity, percentageW);
    }

    /**
     * 显示易积分Gif浮窗广告
     *
     * @param position     浮窗位置
     * @param percentageW  广告宽度占屏幕宽度百分比
     * @param percentageH  广告高度占屏幕高度百分比
     * @param percentageX  自定义显示坐标比例x
     * @param percentageY  自定义显示坐标比例y
     * @param showGif      显示广告真实地址
     * @param showIcon     显示广告图标真实地址
     * @param showLabel    显示广告标签
     * @param callback     广告回调
     */
    @Override
    public void cjmShowGifAd(int position, int percentageW, int percentageH, float percentageX, float percentageY, String showGif, String showIcon, String showLabel, OnCjmResultCallback callback) {
        getCjmManage().cjmShowGifAd(position, percentageW, percentageH, percentageX, percentageY, showGif, showIcon, showLabel, callback);
    }

    /**
     * 初始化接口
     *
     * @param activity 上下文
     */
    public void init(Activity activity) {
        // Same setup as the two-argument init, with null passed on as the completion callback to
        // CommonHandler.
        init(activity, null);
    }

    /**
     * 初始化接口
     *
     * @param activity     上下文
     * @param callback     初始化回调
     */
    public void init(final Activity activity, final OnCjmResultCallback callback) {
        // Runs the whole setup on the activity's UI thread, so init may be called from any thread
        // and returns before any manager is started.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The CJM, Uparpu and Reyun managers get onCreate at once; the UM manager's
                // onCreate and the init callback wait until the permission request reports back.
                SdkManageImpl.this.onCreate(activity);
                permissionUtils = new PermissionUtils(activity);
                // Requests storage-write and phone-state permissions under request code 1000; the
                // outcome arrives through onPermissionReault.
                permissionUtils.getPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"}, 1000, new OnPermissionResultCallback() {
                    @Override
                    public void onPermissionReault(Map<String, Boolean> map) {
                        // The grant map is not read, so the UM manager starts and init reports
                        // completion whether or not either permission was granted.
                        getUmengManage().onCreate(activity);
                        CommonHandler.getInstance().callbackResult(callback, OnCjmResultCallback.CJMCallbackEnum.CJM_COMMONSDK_INIT, "\u521d\u59cb\u5316\u6210\u529f");
                    }
                });
            }
        });
    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     * @param requestCode：请求码
     * @param resultCode：具体结果码
     * @param data:具体数据
     */

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // permissionUtils sees the result before the CJM manager does, so a permission flow
        // started by init can complete; it is skipped while init has not run.
        if (permissionUtils != null) {
            permissionUtils.onActivityResult(requestCode, resultCode, data);
        }
        getCjmManage().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     */
    @Override
    public void onCreate(Activity activity) {
        // The UM manager is left out here because init starts it after the permission step;
        // calling onCreate on its own never starts it.
        getCjmManage().onCreate(activity);
        getUparpuManage().onCreate(activity);
        getReyunManage().onCreate(activity);
    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     */
    @Override
    public void onDestroy(Activity activity) {
        getCjmManage().onDestroy(activity);
    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     * @param intent:
     */
    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     */
    @Override
    public void onPause(Activity activity) {
        // Pause reaches only the UM manager, while resume reaches the UM and Uparpu managers; the
        // CJM and Reyun managers get neither.
        getUmengManage().onPause(activity);
    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     * @param requestCode:请求码
     * @param permissions：
     * @param grantResults:
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Same order as onActivityResult: permissionUtils first when init has created it, then the
        // CJM manager.
        if (permissionUtils != null) {
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        getCjmManage().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     */
    @Override
    public void onRestart(Activity activity) {

    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     */
    @Override
    public void onResume(Activity activity) {
        getUmengManage().onResume(activity);
        getUparpuManage().onResume(activity);
    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     */
    @Override
    public void onStart(Activity activity) {

    }

    /**
     * activity生命周期方法回调
     *
     * @param activity: 上下文句柄
     */
    @Override
    public void onStop(Activity activity) {

    }

    /**
     * 日志打印
     *
     * @param flag true打印，false不打印
     */
    @Override
    public void setDebugLog(boolean flag) {
        // Applies the flag to the four plugin managers and then to MyLog; each getter may first
        // run a lookup if its manager is not cached yet.
        getCjmManage().setDebugLog(flag);
        getUmengManage().setDebugLog(flag);
        getUparpuManage().setDebugLog(flag);
        getReyunManage().setDebugLog(flag);
        MyLog.logFlag = flag;
    }

    @Override
    @Deprecated
    public void ttCancelLoadVideo(Activity activity) {
        if (csjManage != null) {
            csjManage.ttCancelLoadVideo(activity);
        }
    }

    @Override
    @Deprecated
    public void ttShowFullScreenVideo(Activity activity, String codeId, int orientation, OnCjmResultCallback callback) {
        if (csjManage != null) {
            csjManage.ttShowFullScreenVideo(activity,codeId, orientation,callback);
        }
    }

    @Override
    @Deprecated
    public void ttShowRewardVideo(Activity activity, String codeId, String userId, String rewardName, int rewardAmount, int orientation, OnCjmResultCallback callback) {
        if (csjManage != null) {
            csjManage.ttShowRewardVideo(activity,codeId,userId,rewardName,rewardAmount,orientation,callback);
        }
    }

    /**
     * 友盟打点接口
     *
     * @param activity: 上下文句柄
     * @param levelId:关卡ID
     */
    @Override
    public void umFailLevel(Activity activity, String levelId) {
        getUmengManage().umFailLevel(activity, levelId);
    }

    /**
     * 友盟打点接口
     *
     * @param activity: 上下文句柄
     * @param levelId:关卡ID
     */
    @Override
    public void umFinishLevel(Activity activity, String levelId) {
        getUmengManage().umFinishLevel(activity, levelId);
    }

    /**
     * 友盟打点接口
     *
     * @param activity: 上下文句柄
     * @param levelId:关卡ID
     */
    @Override
    public void umJumpLevel(Activity activity, String levelId) {
        getUmengManage().umJumpLevel(activity, levelId);
    }

    /**
     * 友盟打点接口
     *
     * @param activity: 上下文句柄
     * @param eventId:事件ID
     */
    @Override
    public void umOnEvent(Activity activity, String eventId) {
        getUmengManage().umOnEvent(activity, eventId);
    }

    /**
     * 友盟打点接口
     *
     * @param activity: 上下文句柄
     * @param eventId:事件ID
     * @param map:扩展类型
     */
    @Override
    public void umOnEvent(Activity activity, String eventId, HashMap map) {
        // The raw HashMap reference is handed on as received, with no key or value type checks
        // here.
        getUmengManage().umOnEvent(activity, eventId, map);
    }

    /**
     * 友盟打点接口
     *
     * @param activity: 上下文句柄
     * @param skinId:皮肤ID
     */
    @Override
    public void umSkinUnlock(Activity activity, String skinId) {
        getUmengManage().umSkinUnlock(activity, skinId);
    }

    /**
     * 友盟打点接口
     *
     * @param activity: 上下文句柄
     * @param levelId:关卡ID
     */
    @Override
    public void umStartLevel(Activity activity, String levelId) {
        getUmengManage().umStartLevel(activity, levelId);
    }

    /**
     * 融合广告接口：关闭Banner广告
     *
     * @param activity: 上下文句柄
     * @param adId:广告ID
     */
    @Override
    public void uparpuCloseBanner(Activity activity, String adId) {
        getUparpuManage().uparpuCloseBanner(activity, adId);
    }

    @Override
    public void uparpuCreateBanner(Activity activity, String placementId, OnCjmResultCallback callback) {
        getUparpuManage().uparpuCreateBanner(activity, placementId, callback);
    }

    /**
     * uparpuCreateFullScreenVideo 融合广告接口
     *
     * @param activity:    上下文句柄
     * @param placementId: 广告位id
     * @param callback:    初始化完成中回调类
     */
    @Override
    public void uparpuCreateFullScreenVideo(Activity activity, String placementId, OnCjmResultCallback callback) {
        getUparpuManage().uparpuCreateFullScreenVideo(activity, placementId, callback);
    }

    /**
     * 融合广告接口：同时创建全屏视频和原生视频广告
     *
     * @param activity: 上下文句柄
     * @param fullScreenVideoId:全屏视频广告id
     * @param nativeVideoId:原生视频广告id
     */
    public void uparpuCreateMultiVideo(Activity activity, String fullScreenVideoId, String nativeVideoId,final OnCjmResultCallback callback) {
        // Creates both ad types with the same callback object regardless of ADTYPE; the ad type
        // only decides which of the two is later loaded, checked and shown.
        uparpuCreateFullScreenVideo(activity, fullScreenVideoId, callback);
        uparpuCreateNativeVideo(activity, nativeVideoId, callback);
    }

    /**
     * 融合广告接口
     *
     * @param activity: 上下文句柄
     * @param placementId:广告ID
     * @param callback:
     */
    @Override
    public void uparpuCreateNativeVideo(Activity activity, String placementId, OnCjmResultCallback callback) {
        getUparpuManage().uparpuCreateNativeVideo(activity, placementId, callback);
    }

    /**
     * 融合广告接口
     *
     * @param activity: 上下文句柄
     * @param placementId:广告ID
     * @param callback:
     */
    @Override
    public void uparpuCreateRewardVideo(Activity activity, String placementId, OnCjmResultCallback callback) {
        getUparpuManage().uparpuCreateRewardVideo(activity, placementId, callback);
    }

    /**
     * 融合广告接口：检测Banner广告是否准备就绪
     *
     * @param activity: 上下文句柄
     * @param adId: 广告ID
     */
    @Override
    public boolean uparpuIsBannerReady(Activity activity, String adId) {
        return getUparpuManage().uparpuIsBannerReady(activity, adId);
    }

    /**
     * 检测全屏视频广告是否准备就绪
     *
     * @param activity
     * @param fullScreenId
     * @return
     */
    @Override
    public boolean uparpuIsFullScreenReady(Activity activity, String fullScreenId) {
        return getUparpuManage().uparpuIsFullScreenReady(activity, fullScreenId);
    }

    /**
     * 检测原生视频广告是否准备就绪
     *
     * @param activity
     * @param nativeId
     * @return
     */
    @Override
    public boolean uparpuIsNativeReady(Activity activity, String nativeId) {
        return getUparpuManage().uparpuIsNativeReady(activity, nativeId);
    }

    /**
     * 检测视频是否准备就绪
     *
     * @param activity
     * @param fullScreenVideoId
     * @param nativeVideoId
     * @return
     */
    public boolean uparpuIsReadyMultiVideo(Activity activity, String fullScreenVideoId, String nativeVideoId) {
        // Branches on the last value stored by uparpuLoadMultiVideo; e.g. after a server answer of
        // "2" this checks nativeVideoId, and any value other than "1" or "2" returns false.
        if (ADTYPE.equals("1")) {
            return uparpuIsFullScreenReady(activity, fullScreenVideoId);
        } else if (ADTYPE.equals("2")) {
            return uparpuIsNativeReady(activity, nativeVideoId);
        }
        return false;
    }

    /**
     * 检测激励视频是否准备就绪
     *
     * @param activity
     * @param rewardId
     * @return
     */
    @Override
    public boolean uparpuIsRewardReady(Activity activity, String rewardId) {
        return getUparpuManage().uparpuIsRewardReady(activity, rewardId);
    }

    /**
     * 融合广告接口
     *
     * @param activity: 上下文句柄
     * @param adId:广告ID
     */
    @Override
    public void uparpuLoadBanner(Activity activity, String adId) {
        getUparpuManage().uparpuLoadBanner(activity, adId);
    }

    /**
     * uparpuLoadFullScreenVideo 融合广告接口
     *
     * @param activity:    上下文句柄
     * @param placementId: 广告位id
     */
    @Override
    public void uparpuLoadFullScreenVideo(Activity activity, String placementId) {
        getUparpuManage().uparpuLoadFullScreenVideo(activity, placementId);
    }

    /**
     * 融合广告接口：按服务端返回的广告类型加载全屏视频或原生视频
     *
     * @param activity: 上下文句柄
     * @param fullScreenVideoId:全屏视频广告id
     * @param nativeVideoId
     */
    public void uparpuLoadMultiVideo(final Activity activity, final String fullScreenVideoId, final String nativeVideoId) {
        // The request is started on the UI thread and answers later, so ready and show calls made
        // in the meantime still branch on the previous ADTYPE.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTypeRequest adTypeRequest = new AdTypeRequest(activity);
                adTypeRequest.requestMethod(null, new OnHttpResponseListener() {
                    @Override
                    public void onFail(String error) {
                        // On failure the type falls back to "1" and the full-screen video is
                        // loaded, so a later show targets fullScreenVideoId.
                        ADTYPE = "1";
                        uparpuLoadFullScreenVideo(activity, fullScreenVideoId);
                    }

                    @Override
                    public void onSuccess(Object json) {
                        // The response object is cast to String and stored before the checks. A
                        // value other than "1" or "2" is still stored, so nothing is loaded, later
                        // ready checks return false and show does nothing.
                        ADTYPE = (String) json;
                        if (ADTYPE.equals("1")) {
                            uparpuLoadFullScreenVideo(activity, fullScreenVideoId);
                        } else if (ADTYPE.equals("2")) {
                            uparpuLoadNativeVideo(activity, nativeVideoId);
                        }
                    }
                });
            }
        });
    }

    /**
     * 融合广告接口
     *
     * @param activity: 上下文句柄
     * @param nativeId:
     */
    @Override
    public void uparpuLoadNativeVideo(Activity activity, String nativeId) {
        getUparpuManage().uparpuLoadNativeVideo(activity, nativeId);
    }

    /**
     * 融合广告接口
     *
     * @param activity: 上下文句柄
     * @param rewardId:
     */
    @Override
    public void uparpuLoadRewardVideo(Activity activity, String rewardId) {
        getUparpuManage().uparpuLoadRewardVideo(activity, rewardId);
    }

    /**
     * 融合广告接口
     *
     * @param activity: 上下文句柄
     * @param adId:
     */
    @Override
    public void uparpuShowBanner(Activity activity, String adId) {
        getUparpuManage().uparpuShowBanner(activity, adId);
    }

    /**
     * uparpuShowFullScreenVideo 融合广告接口
     *
     * @param activity:    上下文句柄
     * @param placementId: 广告位id
     */
    @Override
    public void uparpuShowFullScreenVideo(Activity activity, String placementId) {
        getUparpuManage().uparpuShowFullScreenVideo(activity, placementId);
    }

    /**
     * 融合广告接口：按当前广告类型展示全屏视频或原生视频
     *
     * @param activity: 上下文句柄
     * @param fullScreenVideoId:
     * @param nativeVideoId:
     */
    public void uparpuShowMultiVideo(Activity activity, String fullScreenVideoId, String nativeVideoId) {
        // Uses the same branch as uparpuIsReadyMultiVideo: "1" shows fullScreenVideoId, "2" shows
        // nativeVideoId, and any other stored value shows nothing.
        if (ADTYPE.equals("1")) {
            uparpuShowFullScreenVideo(activity, fullScreenVideoId);
        } else if (ADTYPE.equals("2")) {
            uparpuShowNativeVideo(activity, nativeVideoId);
        }
    }

    /**
     * 融合广告接口
     *
     * @param activity: 上下文句柄
     * @param nativeId:
     */
    @Override
    public void uparpuShowNativeVideo(Activity activity, String nativeId) {
        getUparpuManage().uparpuShowNativeVideo(activity, nativeId);
    }

    /**
     * 融合广告接口
     *
     * @param activity: 上下文句柄
     * @param rewardId:
     */
    @Override
    public void uparpuShowRewardVideo(Activity activity, String rewardId) {
        getUparpuManage().uparpuShowRewardVideo(activity, rewardId);
    }

}
