/*
 * Gives the game one public facade over the SDK. Every method with a body passes its arguments
 * unchanged to a single SdkManageImpl and returns that object's result, so all working state lives
 * there and not in the facade. The facade is a singleton, but the SdkManageImpl sits in a static
 * field created on first use, so every caller reaches the same service however the facade was
 * obtained. The methods fall into groups: init, lifecycle and result forwarding, the gif ad, tt*
 * video calls, um* statistics calls and uparpu* ad calls.
 */
package com.zenrotra.cjmcommonsdk;

import android.app.Activity;
import android.content.Intent;

import com.zenrotra.cjmcommonsdk.impl.SdkManageImpl;
import com.zenrotra.cjmcommonsdk.itf.OnCjmResultCallback;

import java.util.HashMap;

public class CJMCommonSDKPlatform {
    /**
     * Singleton instance; it has no instance fields, so it only routes calls to the static service
     * below.
     */
    private static CJMCommonSDKPlatform cjmCocos2DPlatform;
    private static SdkManageImpl sdkManageService;
    /**
     * Lazily creates the service on the first forwarding call and returns the same object to every
     * later call, from any facade instance.
     */
    private static SdkManageImpl getSdkManageService(){
       if (sdkManageService == null){
            sdkManageService = new SdkManageImpl();
       }
       return sdkManageService;
    }
    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test under the class lock keeps two threads that both saw null from each building one.
     */
    public static CJMCommonSDKPlatform getInstance() {
        if (null == cjmCocos2DPlatform) {
            synchronized (CJMCommonSDKPlatform.class) {
                if (null == cjmCocos2DPlatform) {
                    cjmCocos2DPlatform = new CJMCommonSDKPlatform();
                }
            }
        }
        return cjmCocos2DPlatform;
    }

    /**
     * 初始化
     *
     * @param activity a
     */
    public void init(Activity activity) {
        // The other methods do not depend on this call to get a service, since getSdkManageService
        // creates one on demand; whether they work before init is decided inside SdkManageImpl.
        getSdkManageService().init(activity);
    }
    //-----------------------------------------Life Cycle------------------------------------------

    /**
     * 生命周期
     *
     * @param activity a
     */
    private void onCreate(Activity activity) {
    }

    /**
     * Empty, like onStop, onNewIntent, onRestart and the private onCreate, so forwarding these
     * events has no effect; only resume, pause and destroy reach the service.
     */
    public void onStart(Activity activity) {
    }

    /**
     * 生命周期
     *
     * @param activity a
     */
    public void onResume(Activity activity) {
        // Passes the resumed activity on; pairs with onPause below, which hands the same activity
        // to the service when it leaves the foreground.
        getSdkManageService().onResume(activity);
    }

    /**
     * 生命周期
     *
     * @param activity a
     */
    public void onPause(Activity activity) {
        getSdkManageService().onPause(activity);
    }

    /**
     * 生命周期
     *
     * @param activity a
     */
    public void onStop(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onRestart(Activity activity) {
    }

    /**
     * 生命周期
     *
     * @param activity a
     */
    public void onDestroy(Activity activity) {
        getSdkManageService().onDestroy(activity);
    }

    /**
     * 权限申请回调
     *
     * @param activity     a
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The request code and both arrays go through as given, so matching the code to a request
        // is done by SdkManageImpl.
        getSdkManageService().onRequestPermissionsResult(activity,requestCode,permissions,grantResults);

    }

    /**
     * Activity results are forwarded the same way, with data possibly null if the finished
     * activity set none.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        getSdkManageService().onActivityResult(activity,requestCode,resultCode,data);
    }

    //-----------------------------------------广告------------------------------------------------

    /**
     * gif广告显示
     *
     * @param position   position
     * @param percentageW 广告宽度占屏幕宽度百分比
     * @param percentageH 广告高度占屏幕高度百分比
     * @param percentageX 自定义显示坐标比例x
     * @param percentageY 自定义显示坐标比例y
     * @param showGif    显示广告真实地址
     * @param showIcon   显示广告图标真实地址
     * @param showLabel  显示广告标签
     * @param callback   callback
     */

    public void cjmShowGifAd(int position, int percentageW, int percentageH, float percentageX, float percentageY, String showGif,
                             String showIcon, String showLabel, OnCjmResultCallback callback) {
        // Unlike the other ad calls, this one takes no Activity. Width and height are whole-number
        // percentages of the screen, so 30 means 30 percent of its width, while the X and Y
        // position ratios are floats.
        getSdkManageService().cjmShowGifAd(position, percentageW, percentageH, percentageX, percentageY, showGif, showIcon, showLabel, callback);
    }

    /**
     * 获取gif广告高度
     */
    public int cjmGetFloatHeight(Activity activity, float percentageH) {
        // Here the percentage is a float, whereas cjmShowGifAd takes an int; the int returned
        // comes from the service's calculation against the activity passed in.
        return getSdkManageService().cjmGetFloatHeight(activity, percentageH);

    }

    /**
     * 获取gif广告宽度
     */
    public int cjmGetFloatWidth(Activity activity, float percentageW) {
        return getSdkManageService().cjmGetFloatWidth(activity, percentageW);
    }

    /**
     * 释放gif广告
     */
    public void cjmDismissAd() {
        // Takes no arguments, so it acts on whatever gif ad the service is currently holding.
        getSdkManageService().cjmDismissAd();
    }

    /**
     * 是否显示错误日志
     *
     * @param isLog a
     */
    public void setDebugLog(boolean isLog) {
        // Only forwards the flag; where the logging switch is stored and read is inside
        // SdkManageImpl.
        getSdkManageService().setDebugLog(isLog);
    }

    //-----------------------------------------穿山甲----------------------------------------------

    /**
     * 穿山甲渠道-----激励视频请求
     *
     * @param codeId   代码ID
     * @param userID   用户ID
     * @param rewardName 奖励
     * @param rewardAmount 奖励数量
     * @param orientation orientation
     * @param callback 回调
     */
    public void ttShowRewardVideo(Activity activity, String codeId, String userID, String rewardName, int rewardAmount,
                                  int orientation, OnCjmResultCallback callback) {
        // All arguments keep their order, orientation included as a raw int; the outcome arrives
        // through the callback, not a return value.
        getSdkManageService().ttShowRewardVideo(activity,codeId,userID,rewardName,rewardAmount,orientation, callback);
    }

    /**
     * 穿山甲渠道-----全屏视频请求
     *
     * @param codeId   代码ID
     * @param callback 回调
     */
    public void ttShowFullScreenVideo(Activity activity, String codeId,
                                      int screenOrientation, OnCjmResultCallback callback) {
        // Same pattern as the reward video, with only the code id and screen orientation to
        // describe the request.
        getSdkManageService().ttShowFullScreenVideo(activity, codeId, screenOrientation, callback);

    }

    /**
     * 穿山甲-----请求停止
     */
    public void ttCancelLoadVideo(Activity activity) {
        // Needs only the activity, so it stops whatever tt video load the service has in progress
        // for it.
        getSdkManageService().ttCancelLoadVideo(activity);
    }

    //-----------------------------------------友盟----------------------------------------------
    public void umOnEvent(Activity activity, String event) {
        // This form sends the event with no attribute map; the overload below adds a raw HashMap
        // whose keys and values are not type-checked here.
        getSdkManageService().umOnEvent(activity, event);
    }

    /**
     * 友盟统计调用
     *
     * @param activity a
     * @param event    event
     */
    public void umOnEvent(Activity activity, String event, HashMap map) {
        getSdkManageService().umOnEvent(activity, event,map);
    }

    /**
     * 友盟统计调用
     *
     * @param activity a
     * @param level    关卡
     */
    public void umStartLevel(Activity activity, String level) {
        // Start, jump, finish and fail each send the level string to their own service method;
        // nothing in this facade checks that a start came before a finish or fail.
        getSdkManageService().umStartLevel(activity, level);
    }

    /**
     * 友盟统计调用
     *
     * @param activity a
     * @param level    关卡
     */
    public void umJumpLevel(Activity activity, String level) {
        getSdkManageService().umJumpLevel(activity, level);
    }

    /**
     * 友盟统计调用
     *
     * @param activity a
     * @param level    关卡
     */
    public void umFinishLevel(Activity activity, String level) {
        getSdkManageService().umFinishLevel(activity, level);
    }

    /**
     * 友盟统计调用
     *
     * @param activity a
     * @param level    level
     */
    public void umFailLevel(Activity activity, String level) {
        getSdkManageService().umFailLevel(activity, level);
    }

    /**
     * 友盟统计调用
     *
     * @param activity a
     * @param skinId   皮肤ID
     */
    public void umSkinUnlock(Activity activity, String skinId) {
        // Sends the unlocked skin id as a statistics event, the same way as the level calls.
        getSdkManageService().umSkinUnlock(activity, skinId);
    }
    //-----------------------------------------uparpu return------------------------------------------------
    public boolean uparpuIsBannerReady(Activity activity,String bannerId) {
        // Banner, full-screen, reward and native ads each have the same set of calls on one id:
        // Create, Load, an Is...Ready check and Show, with the boolean ready result returned
        // straight from the service.
        return getSdkManageService().uparpuIsBannerReady(activity, bannerId);
    }

    public void uparpuLoadBanner(Activity activity,String bannerId) {
        getSdkManageService().uparpuLoadBanner(activity, bannerId);
    }

    public void uparpuShowBanner(Activity activity,String bannerId) {
        getSdkManageService().uparpuShowBanner(activity, bannerId);
    }

    /**
     * The Create methods take the ad id and a callback object, while Load, Show and Close take the
     * ad id alone.
     */
    public void uparpuCreateBanner(Activity activity,String bannerId,OnCjmResultCallback callback) {
        getSdkManageService().uparpuCreateBanner(activity, bannerId, callback);
    }

    /**
     * Banners are the only ad kind here with a Close call.
     */
    public void uparpuCloseBanner(Activity activity,String bannerId) {
        getSdkManageService().uparpuCloseBanner(activity, bannerId);
    }

    /**
     * Full-screen group, following the same Create, Load, ready and Show pattern on the
     * full-screen video id.
     */
    public boolean uparpuIsFullScreenReady(Activity activity,String fullScreenVideoId) {
        return getSdkManageService().uparpuIsFullScreenReady(activity, fullScreenVideoId);
    }

    public void uparpuLoadFullScreenVideo(Activity activity,String fullScreenVideoId) {
        getSdkManageService().uparpuLoadFullScreenVideo(activity, fullScreenVideoId);
    }

    public void uparpuShowFullScreenVideo(Activity activity,String fullScreenVideoId) {
        getSdkManageService().uparpuShowFullScreenVideo(activity, fullScreenVideoId);
    }

    public void uparpuCreateFullScreenVideo(Activity activity,String fullScreenVideoId,OnCjmResultCallback callback) {
        getSdkManageService().uparpuCreateFullScreenVideo(activity, fullScreenVideoId, callback);
    }

    /**
     * Reward group, same pattern, keyed by the reward video id.
     */
    public boolean uparpuIsRewardReady(Activity activity,String rewardVideoId) {
        return getSdkManageService().uparpuIsRewardReady(activity, rewardVideoId);
    }

    public void uparpuLoadRewardVideo(Activity activity,String rewardVideoId) {
        getSdkManageService().uparpuLoadRewardVideo(activity, rewardVideoId);
    }

    public void uparpuShowRewardVideo(Activity activity,String rewardVideoId) {
        getSdkManageService().uparpuShowRewardVideo(activity, rewardVideoId);
    }

    public void uparpuCreateRewardVideo(Activity activity,String rewardVideoId,OnCjmResultCallback callback) {
        getSdkManageService().uparpuCreateRewardVideo(activity, rewardVideoId, callback);
    }

    /**
     * Multi-video calls take the native video id alongside the full-screen video id.
     */
    public boolean uparpuIsReadyMultiVideo(Activity activity,String fullScreenVideoId, String nativeVideoId) {
        // Readiness for the pair comes back as a single boolean from the service.
        return getSdkManageService().uparpuIsReadyMultiVideo(activity, fullScreenVideoId, nativeVideoId);
    }

    public void uparpuLoadMultiVideo(Activity activity,String fullScreenVideoId, String nativeVideoId) {
        getSdkManageService().uparpuLoadMultiVideo(activity, fullScreenVideoId, nativeVideoId);
    }

    public void uparpuShowMultiVideo(Activity activity,String fullScreenVideoId, String nativeVideoId) {
        getSdkManageService().uparpuShowMultiVideo(activity, fullScreenVideoId, nativeVideoId);
    }

    /**
     * Creates both videos, with one callback for the two.
     */
    public void uparpuCreateMultiVideo(Activity activity,String fullScreenVideoId,String nativeVideoId,OnCjmResultCallback callback) {
        getSdkManageService().uparpuCreateMultiVideo(activity, fullScreenVideoId, nativeVideoId, callback);
    }

    /**
     * Native group, same pattern, keyed by the native video id alone.
     */
    public boolean uparpuIsNativeReady(Activity activity,String nativeVideoId) {
        return getSdkManageService().uparpuIsNativeReady(activity, nativeVideoId);
    }

    public void uparpuLoadNativeVideo(Activity activity,String nativeVideoId) {
        getSdkManageService().uparpuLoadNativeVideo(activity, nativeVideoId);
    }

    public void uparpuShowNativeVideo(Activity activity,String nativeVideoId) {
        getSdkManageService().uparpuShowNativeVideo(activity, nativeVideoId);
    }

    public void uparpuCreateNativeVideo(Activity activity,String nativeVideoId,OnCjmResultCallback callback) {
        getSdkManageService().uparpuCreateNativeVideo(activity, nativeVideoId, callback);
    }

    /**
     * Empty, so calling it has no effect.
     */
    @Deprecated
    public void uparpuClearVideo(Activity activity) {

    }


    /**
     * Unlike the one-argument init, this overload also hands a callback to the service's init.
     */
    @Deprecated
    public void init(Activity activity, OnCjmResultCallback callback) {
        getSdkManageService().init(activity, callback);
    }

}
