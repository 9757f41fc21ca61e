/*
 * Bridges a Unity game to a native SDK manager. Unity calls the public methods of this activity,
 * and each one forwards to a single SdkManageImpl held in a static field. Results come back
 * through callbacks and `UnityPlayer.UnitySendMessage`, addressed to a game object name and method
 * names that Unity registers through the setters near the end of the file. Those setters must run
 * before the matching events fire; until they do, `sendMessageToUnity` logs and drops every
 * message. Lifecycle, permission and activity-result hooks call super first and then forward to
 * the manager with this activity.
 */
package com.zenrotra.cjmcommonsdk;

import android.content.Intent;
import android.os.Bundle;

import com.zenrotra.cjmcommonsdk.impl.SdkManageImpl;
import com.zenrotra.cjmcommonsdk.itf.OnCjmResultCallback;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.MyLog;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class CJMCommonSDKUnityPlatform extends UnityPlayerActivity{

    /**
     * Static, so every instance of this activity shares one manager, and it survives the activity
     * being recreated. No method here sets it back to null, so it also outlives onDestroy.
     */
    private static SdkManageImpl sdkManageService;

    /**
     * Builds the manager on the first call and returns that same instance on every later call.
     * Every method in this class goes through here rather than reading the field directly, so
     * whichever method runs first creates it.
     */
    private static SdkManageImpl getSdkManageService() {
        if (sdkManageService == null) {
            sdkManageService = new SdkManageImpl();
        }
        return sdkManageService;
    }

    /**
     * Name of the Unity game object that receives every message. It stays null until
     * `setUnityGameObjectName` runs. The callback fields below each hold the name of a method on
     * that object, one per ad or event group, and each is filled by its own setter.
     */
    private static String UnityGameObjectName = null;
    private static String UnityCommonInitCallback = null;
    private static String UnityCjmAdGifCallback = null;
    private static String UnityUparpuBannerCallback = null;
    private static String UnityUparpuRewardVideoCallback = null;
    private static String UnityUparpuFullscreenVideoCallback = null;
    private static String UnityUparpuNativeVideoCallback = null;
    private static String UnityUparpuMultiVideoCallback = null;
    private static String UnityCsjRewardCallback = null;
    private static String UnityCsjFullScreenCallback = null;

    /**
     * Sends a message only when both the object name and the method name are set; otherwise it
     * logs which one is missing and returns. For example, if Unity never called
     * `setUnityCsjRewardCallbackName`, every reward-video event is logged as "methodName is null"
     * and lost.
     */
    private void sendMessageToUnity(String methodName, String message){
        if (UnityGameObjectName == null) {
            MyLog.hsgLog().i("unityGameObjectName is null ! ");
            return;
        }
        if(methodName == null){
            MyLog.hsgLog().i("methodName is null ! ");
            return;
        }
        // The message text is whatever `CommonUtils.getCallbackResult` built. This method passes
        // it through unchanged.
        UnityPlayer.UnitySendMessage(UnityGameObjectName,methodName,message);
    }

    /**
     * Only calls super. The manager does no setup until Unity calls `init`, although the lifecycle
     * hooks below still reach it before that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes the flag straight to the manager, which handles logging.
     */
    public void setDebugLog(boolean isOpenDebugLog) {
        getSdkManageService().setDebugLog(isOpenDebugLog);
    }
    /**
     * The callback ignores `type`, so every callback from the manager's init is reported to Unity
     * as event "init" with status "true", an empty id and the manager's info string in the last
     * slot.
     */
    public void init() {
        getSdkManageService().init(this, new OnCjmResultCallback() {
            @Override
            public void onCallback(CJMCallbackEnum type, String info) {
                sendMessageToUnity(UnityCommonInitCallback, CommonUtils.getCallbackResult("init", "true", "", info));
            }
        });
    }


    /**
     * Super runs first so the base activity sees the result. The manager then receives the same
     * arrays along with this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        getSdkManageService().onRequestPermissionsResult(this, requestCode, permission, grantResults);
    }

    /**
     * Forwards after super, so the manager resumes only after Unity's player has resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSdkManageService().onResume(this);
    }

    /**
     * Forwards after super, in the same order as `onResume`.
     */
    @Override
    public void onPause() {
        super.onPause();
        getSdkManageService().onPause(this);
    }

    /**
     * Super runs before the manager is told, and the static manager itself is kept, so a new
     * activity instance reuses it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSdkManageService().onDestroy(this);
    }


    /********************************************以下为csj广告代码**********************************************************/

    public void ttShowRewardVideo(String userId, String ttRewardCodeId,
                                  String media_extra, int orientation, final int height) {
        // Orientation and height are passed through untouched. Only three callback types produce a
        // message, and all three carry status "true", so the event name alone tells Unity the
        // outcome. The code id goes in the id slot and the manager's adId in the last slot. Any
        // other type matches no case and sends nothing.
        getSdkManageService().ttShowRewardVideo(this, userId, ttRewardCodeId,
                media_extra, orientation, height, new OnCjmResultCallback() {
            @Override
            public void onCallback(CJMCallbackEnum type, String adId) {
                // Mapping: `CJM_TT_REWARD_COMPLETE` becomes "playEnd", `CJM_TT_REWARD_ERROR`
                // becomes "playFail" and `CJM_TT_REWARD_FAIL` becomes "loadFail". The anonymous
                // class captures `ttRewardCodeId`, so that parameter must stay effectively final.
                switch (type){
                    case CJM_TT_REWARD_COMPLETE:
                        sendMessageToUnity(UnityCsjRewardCallback, CommonUtils.getCallbackResult("playEnd", "true", ttRewardCodeId, adId));
                        break;

                    case CJM_TT_REWARD_ERROR:
                        sendMessageToUnity(UnityCsjRewardCallback, CommonUtils.getCallbackResult("playFail", "true", ttRewardCodeId, adId));
                        break;

                    case CJM_TT_REWARD_FAIL:
                        sendMessageToUnity(UnityCsjRewardCallback, CommonUtils.getCallbackResult("loadFail", "true", ttRewardCodeId, adId));
                        break;
                }
            }
        });
    }

    /**
     * Works like the reward-video method, but reports to the full-screen callback name. The close
     * and skip events are separate, so Unity can tell a skipped video from one that closed
     * normally.
     */
    public void ttShowFullScreenVideo(String ttFullScreenVideoCodeId, final int orientation) {
        getSdkManageService().ttShowFullScreenVideo(this, ttFullScreenVideoCodeId, orientation, new OnCjmResultCallback() {
            @Override
            public void onCallback(CJMCallbackEnum type, String adId) {
                // Four types are handled. `CJM_TT_FULLSCREEN_FAIl`, spelled with a lowercase l,
                // becomes "loadFail"; any unlisted type sends nothing.
                switch (type){
                    case CJM_TT_FULLSCREEN_COMPLETE:
                        sendMessageToUnity(UnityCsjFullScreenCallback, CommonUtils.getCallbackResult("playEnd", "true", ttFullScreenVideoCodeId, adId));
                        break;

                    case CJM_TT_FULLSCREEN_CLOSE:
                        sendMessageToUnity(UnityCsjFullScreenCallback, CommonUtils.getCallbackResult("close", "true", ttFullScreenVideoCodeId, adId));
                        break;

                    case CJM_TT_FULLSCREEN_SKIP:
                        sendMessageToUnity(UnityCsjFullScreenCallback, CommonUtils.getCallbackResult("skip", "true", ttFullScreenVideoCodeId, adId));
                        break;

                    case CJM_TT_FULLSCREEN_FAIl:
                        sendMessageToUnity(UnityCsjFullScreenCallback, CommonUtils.getCallbackResult("loadFail", "true", ttFullScreenVideoCodeId, adId));
                        break;
                }
            }
        });
    }

    /**
     * Forwards with this activity and sends no message to Unity.
     */
    public void ttCancelLoadVideo(){
        getSdkManageService().ttCancelLoadVideo(this);
    }


    /********************************************以下为友盟代码**********************************************************/

    public void umOnEvent(String event) {
        // Sends the event name with no parameters. The overload below adds a parameter map.
        getSdkManageService().umOnEvent(this, event);
    }

    /**
     * Unity can pass only strings, so the parameters arrive as JSON text. `CommonUtils.getMap`
     * turns that text into a map before the manager sees it.
     */
    public void umOnEvent(String event, String paramsJson) {
        getSdkManageService().umOnEvent(this, event, CommonUtils.getMap(paramsJson));
    }

    /**
     * This and the level methods below pass a single string to the manager unchanged and report
     * nothing back to Unity.
     */
    public void umStartLevel(String level) {
        getSdkManageService().umStartLevel(this, level);
    }

    public void umFinishLevel(String level) {
        getSdkManageService().umFinishLevel(this, level);
    }

    public void umFailLevel(String level) {
        getSdkManageService().umFailLevel(this, level);
    }

    /**
     * Same single-string forwarding, with a skin id in place of a level.
     */
    public void umSkinUnlock(String skinId) {
        getSdkManageService().umSkinUnlock(this, skinId);
    }

    public void umJumpLevel(String level) {
        getSdkManageService().umJumpLevel(this, level);
    }

    /********************************************以下为UParpu代码**********************************************************/

    public void uparpuCreateBanner(final String bannerId) {
        // Creating the banner is the only step that registers the callback. The load, show and
        // close calls below pass just the id, so events for a banner reach Unity only if this
        // method ran for that id first.
        if (getSdkManageService() != null) {
            getSdkManageService().uparpuCreateBanner(this, bannerId, new OnCjmResultCallback() {
                @Override
                public void onCallback(CJMCallbackEnum type, String adId) {
                    // Seven types map to event names, all with status "true": load success and
                    // failure, show, click, close, "refreshBanner" and "refreshFail". Any other
                    // type is ignored.
                    switch (type){
                        case CJM_UPARPU_BANNER_SUCCESS:
                            sendMessageToUnity(UnityUparpuBannerCallback, CommonUtils.getCallbackResult("loadSuccess", "true", bannerId, adId));
                            break;

                        case CJM_UPARPU_BANNER_FAIL:
                            sendMessageToUnity(UnityUparpuBannerCallback, CommonUtils.getCallbackResult("loadFail", "true", bannerId, adId));
                            break;

                        case CJM_UPARPU_BANNER_SHOW:
                            sendMessageToUnity(UnityUparpuBannerCallback, CommonUtils.getCallbackResult("show", "true", bannerId, adId));
                            break;

                        case CJM_UPARPU_BANNER_CLICK:
                            sendMessageToUnity(UnityUparpuBannerCallback, CommonUtils.getCallbackResult("click", "true", bannerId, adId));
                            break;

                        case CJM_UPARPU_BANNER_CLOSE:
                            sendMessageToUnity(UnityUparpuBannerCallback, CommonUtils.getCallbackResult("close", "true", bannerId, adId));
                            break;

                        case CJM_UPARPU_BANNER_REFRESH:
                            sendMessageToUnity(UnityUparpuBannerCallback, CommonUtils.getCallbackResult("refreshBanner", "true", bannerId, adId));
                            break;

                        case CJM_UPARPU_BANNER_REFRESH_FAIL:
                            sendMessageToUnity(UnityUparpuBannerCallback, CommonUtils.getCallbackResult("refreshFail", "true", bannerId, adId));
                            break;
                    }
                }
            });
        }
    }

    /**
     * Starts loading. Results arrive through the callback registered in `uparpuCreateBanner`.
     */
    public void uparpuLoadBanner(final String bannerId) {
        getSdkManageService().uparpuLoadBanner(this, bannerId);
    }

    public void uparpuShowBanner(String bannerId) {
        getSdkManageService().uparpuShowBanner(this, bannerId);
    }

    public void uparpuCloseBanner(String bannerId) {

        getSdkManageService().uparpuCloseBanner(this, bannerId);
    }

    /**
     * The manager answers synchronously, but Unity gets the answer as a message. Here the status
     * slot carries the result: "" + isReady gives "true" or "false", and the last slot is empty.
     * For example, a banner that is not ready sends "isReady", "false", bannerId, "".
     */
    public void uparpuIsBannerReady(String bannerId) {
        boolean isReady = getSdkManageService().uparpuIsBannerReady(this, bannerId);
        sendMessageToUnity(UnityUparpuBannerCallback, CommonUtils.getCallbackResult("isReady", "" + isReady, bannerId, ""));
    }

    /**
     * Reward video follows the same create, load, show and ready pattern as the banner. Events
     * reach Unity only for ids that went through this create call.
     */
    public void uparpuCreateRewardVideo(final String rewardVideoId) {
        getSdkManageService().uparpuCreateRewardVideo(this, rewardVideoId, new OnCjmResultCallback() {
            @Override
            public void onCallback(CJMCallbackEnum type, String adId) {
                // Nine types are mapped. This is the only ad group here that maps
                // `CJM_UPARPU_VIDEO_REWARD`, which becomes the "reward" event Unity can use to
                // grant the reward.
                switch (type){
                    case CJM_UPARPU_VIDEO_LOAD_SUCCESS:
                        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("loadSuccess", "true", rewardVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_LOAD_FAIL:
                        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("loadFail", "true", rewardVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_SHOW:
                        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("show", "true", rewardVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_PLAY_START:
                        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("playStart", "true", rewardVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_PLAY_END:
                        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("playEnd", "true", rewardVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_PLAY_FAIL:
                        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("playFail", "true", rewardVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_CLICK:
                        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("click", "true", rewardVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_REWARD:
                        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("reward", "true", rewardVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_CLOSE:
                        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("close", "true", rewardVideoId, adId));
                        break;
                }
            }
        });
    }

    /**
     * Starts loading; load success or failure comes back through the create callback.
     */
    public void uparpuLoadRewardVideo(String rewardVideoId) {
        getSdkManageService().uparpuLoadRewardVideo(this, rewardVideoId);
    }

    public void uparpuShowRewardVideo(String rewardVideoId) {

        getSdkManageService().uparpuShowRewardVideo(this, rewardVideoId);

    }

    /**
     * Reports readiness in the status slot, using the same format as `uparpuIsBannerReady`.
     */
    public void uparpuIsRewardReady(String rewardVideoId) {
        boolean isReady = getSdkManageService().uparpuIsRewardReady(this, rewardVideoId);
        sendMessageToUnity(UnityUparpuRewardVideoCallback, CommonUtils.getCallbackResult("isReady", "" + isReady, rewardVideoId, ""));
    }

    /**
     * Uses the same `CJM_UPARPU_VIDEO_*` values as reward video, but sends them to the full-screen
     * callback name. Events from the two groups arrive at different Unity methods even when the
     * event names match.
     */
    public void uparpuCreateFullScreenVideo(final String fullScreenVideoId) {
        getSdkManageService().uparpuCreateFullScreenVideo(this, fullScreenVideoId, new OnCjmResultCallback() {
            @Override
            public void onCallback(CJMCallbackEnum type, String adId) {
                // Eight types are mapped; there is no reward case, so a reward type from the
                // manager sends nothing here.
                switch (type){
                    case CJM_UPARPU_VIDEO_LOAD_SUCCESS:
                        sendMessageToUnity(UnityUparpuFullscreenVideoCallback, CommonUtils.getCallbackResult("loadSuccess", "true", fullScreenVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_LOAD_FAIL:
                        sendMessageToUnity(UnityUparpuFullscreenVideoCallback, CommonUtils.getCallbackResult("loadFail", "true", fullScreenVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_SHOW:
                        sendMessageToUnity(UnityUparpuFullscreenVideoCallback, CommonUtils.getCallbackResult("show", "true", fullScreenVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_PLAY_START:
                        sendMessageToUnity(UnityUparpuFullscreenVideoCallback, CommonUtils.getCallbackResult("playStart", "true", fullScreenVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_PLAY_END:
                        sendMessageToUnity(UnityUparpuFullscreenVideoCallback, CommonUtils.getCallbackResult("playEnd", "true", fullScreenVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_PLAY_FAIL:
                        sendMessageToUnity(UnityUparpuFullscreenVideoCallback, CommonUtils.getCallbackResult("playFail", "true", fullScreenVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_CLICK:
                        sendMessageToUnity(UnityUparpuFullscreenVideoCallback, CommonUtils.getCallbackResult("click", "true", fullScreenVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_CLOSE:
                        sendMessageToUnity(UnityUparpuFullscreenVideoCallback, CommonUtils.getCallbackResult("close", "true", fullScreenVideoId, adId));
                        break;
                }
            }
        });
    }

    /**
     * Load, show and ready for full-screen video each pass only the id, following the same pattern
     * as reward video.
     */
    public void uparpuLoadFullScreenVideo(String fullScreenVideoId) {
        getSdkManageService().uparpuLoadFullScreenVideo(this, fullScreenVideoId);
    }

    public void uparpuShowFullScreenVideo(String fullScreenVideoId) {
        getSdkManageService().uparpuShowFullScreenVideo(this, fullScreenVideoId);
    }

    /**
     * Status slot "true" or "false", with the full-screen id in the id slot.
     */
    public void uparpuIsFullScreenReady(String fullScreenVideoId) {
        boolean isReady = getSdkManageService().uparpuIsFullScreenReady(this, fullScreenVideoId);
        sendMessageToUnity(UnityUparpuFullscreenVideoCallback, CommonUtils.getCallbackResult("isReady", "" + isReady, fullScreenVideoId, ""));
    }

    /**
     * Native video handles seven types. Neither `CJM_UPARPU_VIDEO_PLAY_FAIL` nor
     * `CJM_UPARPU_VIDEO_REWARD` has a case, so those types produce no message for native ads.
     */
    public void uparpuCreateNativeVideo(final String nativeVideoId) {
        getSdkManageService().uparpuCreateNativeVideo(this, nativeVideoId, new OnCjmResultCallback() {
            @Override
            public void onCallback(CJMCallbackEnum type, String adId) {
                // Each mapped type keeps the event names used by the other video groups, so Unity
                // can share handling code and tell the groups apart by the method they arrive at.
                switch (type){
                    case CJM_UPARPU_VIDEO_LOAD_SUCCESS:
                        sendMessageToUnity(UnityUparpuNativeVideoCallback, CommonUtils.getCallbackResult("loadSuccess", "true", nativeVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_LOAD_FAIL:
                        sendMessageToUnity(UnityUparpuNativeVideoCallback, CommonUtils.getCallbackResult("loadFail", "true", nativeVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_SHOW:
                        sendMessageToUnity(UnityUparpuNativeVideoCallback, CommonUtils.getCallbackResult("show", "true", nativeVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_PLAY_START:
                        sendMessageToUnity(UnityUparpuNativeVideoCallback, CommonUtils.getCallbackResult("playStart", "true", nativeVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_PLAY_END:
                        sendMessageToUnity(UnityUparpuNativeVideoCallback, CommonUtils.getCallbackResult("playEnd", "true", nativeVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_CLICK:
                        sendMessageToUnity(UnityUparpuNativeVideoCallback, CommonUtils.getCallbackResult("click", "true", nativeVideoId, adId));
                        break;

                    case CJM_UPARPU_VIDEO_CLOSE:
                        sendMessageToUnity(UnityUparpuNativeVideoCallback, CommonUtils.getCallbackResult("close", "true", nativeVideoId, adId));
                        break;
                }
            }
        });
    }

    /**
     * Forwards the load request; the result arrives through the native create callback.
     */
    public void uparpuLoadNativeVideo(String nativeVideoId) {

        getSdkManageService().uparpuLoadNativeVideo(this, nativeVideoId);
    }

    public void uparpuShowNativeVideo(String nativeVideoId) {

        getSdkManageService().uparpuShowNativeVideo(this, nativeVideoId);

    }

    public void uparpuIsNativeReady(String nativeVideoId) {
        boolean isReady = getSdkManageService().uparpuIsNativeReady(this, nativeVideoId);
        sendMessageToUnity(UnityUparpuNativeVideoCallback, CommonUtils.getCallbackResult("isReady", "" + isReady, nativeVideoId, ""));

    }

    /**
     * Unlike the other create methods, this one gives the caller's callback straight to the
     * manager. Nothing here turns multi-video events into Unity messages, so the caller's callback
     * alone sees them.
     */
    public void uparpuCreateMultiVideo(String fullScreenVideoId, String nativeVideoId, final OnCjmResultCallback callback) {
        if (getSdkManageService() != null) {
            getSdkManageService().uparpuCreateMultiVideo(this, fullScreenVideoId, nativeVideoId, callback);
        }
    }

    /**
     * Load and show for the multi video both take the full-screen id and the native id, in the
     * same order as create.
     */
    public void uparpuLoadMultiVideo(String fullScreenVideoId, String nativeVideoId) {
        if (getSdkManageService() != null) {
            getSdkManageService().uparpuLoadMultiVideo(this, fullScreenVideoId, nativeVideoId);
        }
    }

    public void uparpuShowMultiVideo(String fullScreenVideoId, String nativeVideoId) {
        if (getSdkManageService() != null) {
            getSdkManageService().uparpuShowMultiVideo(this, fullScreenVideoId, nativeVideoId);
        }
    }

    /**
     * Only the ready answer for the multi video goes to Unity, through
     * `UnityUparpuMultiVideoCallback`. The id slot holds `fullScreenVideoId`; `nativeVideoId`
     * appears nowhere in the message.
     */
    public void uparpuIsReadyMultiVideo(String fullScreenVideoId, String nativeVideoId) {
        if (getSdkManageService() != null) {
            boolean isReady = getSdkManageService().uparpuIsReadyMultiVideo(this, fullScreenVideoId, nativeVideoId);
            sendMessageToUnity(UnityUparpuMultiVideoCallback, CommonUtils.getCallbackResult("isReady", "" + isReady, fullScreenVideoId, ""));
        }
    }

    /**
     * Does nothing when called.
     */
    @Deprecated
    public void uparpuClearVideo() {
        // empty
    }


    /********************************************以下为常用回调函数Unity端对应方法名**********************************************************/

    public void setUnityGameObjectName(String unityGameObjectName) {
        // Writes the static field, so the name applies to every instance and persists across
        // activity recreation. The log line records the value Unity sent.
        this.UnityGameObjectName = unityGameObjectName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的类名：" + unityGameObjectName);
    }

    /**
     * Each setter below stores one Unity method name and logs it. Passing null turns off that
     * group's messages, because `sendMessageToUnity` drops any message whose method name is null.
     */
    public void setUnityCommonInitCallbackName(String unityCommonInitCallbackName) {
        this.UnityCommonInitCallback = unityCommonInitCallbackName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的方法名：" + unityCommonInitCallbackName);
    }

    /**
     * This one name receives the "showGifAd", "floatWidth" and "floatHeight" messages, so Unity's
     * handler has to branch on the event name.
     */
    public void setUnityCjmAdGifCallbackName(String unityCommonAdCallbackName) {
        this.UnityCjmAdGifCallback = unityCommonAdCallbackName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的方法名：" + unityCommonAdCallbackName);
    }

    public void setUnityUparpuRewardVideoCallbackName(String uparpuVideoCallbackName) {
        this.UnityUparpuRewardVideoCallback = uparpuVideoCallbackName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的方法名：" + uparpuVideoCallbackName);
    }

    public void setUnityUparpuFullscreenVideoCallbackName(String uparpuVideoCallbackName) {
        this.UnityUparpuFullscreenVideoCallback = uparpuVideoCallbackName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的方法名：" + uparpuVideoCallbackName);
    }

    public void setUnityUparpuNativeVideoCallbackName(String uparpuVideoCallbackName) {
        this.UnityUparpuNativeVideoCallback = uparpuVideoCallbackName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的方法名：" + uparpuVideoCallbackName);
    }

    public void setUnityUparpuMultiVideoCallbackName(String uparpuVideoCallbackName) {
        this.UnityUparpuMultiVideoCallback = uparpuVideoCallbackName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的方法名：" + uparpuVideoCallbackName);
    }

    public void setUnityUparpuBannerCallbackName(String uparpuBannerCallbackName) {
        this.UnityUparpuBannerCallback = uparpuBannerCallbackName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的方法名：" + uparpuBannerCallbackName);
    }

    public void setUnityCsjRewardCallbackName(String csjRewardCallbackName) {
        this.UnityCsjRewardCallback = csjRewardCallbackName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的方法名：" + csjRewardCallbackName);
    }

    public void setUnityCsjFullScreenCallbackName(String csjFullScreenCallbackName){
        this.UnityCsjFullScreenCallback = csjFullScreenCallbackName;
        MyLog.hsgLog().i("SDK收到Unity传递过来的方法名：" + csjFullScreenCallbackName);
    }

    /********************************************以下为gif动态广告接口**********************************************************/

    public void cjmShowGifAd(int position, int percentageW, int percentageH, float percentageX, float percentageY, String showGif, String showIcon, String showLabel){

        // Success and failure both arrive at Unity as "showGifAd" and differ only in the status
        // slot, "true" or "false". The id slot carries the label and the last slot the manager's
        // extraParams.
        getSdkManageService().cjmShowGifAd(position, percentageW, percentageH, percentageX, percentageY, showGif, showIcon, showLabel, new
                OnCjmResultCallback() {
            @Override
                public void onCallback(CJMCallbackEnum type, String extraParams) {
                    // Only the two gif result types are handled; any other type reaches no case
                    // and sends nothing.
                    switch (type){
                        case CJM_SHOWGIF_SUCCESS:
                            sendMessageToUnity(UnityCjmAdGifCallback, CommonUtils.getCallbackResult("showGifAd", "true", showLabel, extraParams));
                            break;

                        case CJM_SHOWGIF_FAIL:
                            sendMessageToUnity(UnityCjmAdGifCallback, CommonUtils.getCallbackResult("showGifAd", "false", showLabel, extraParams));
                            break;
                    }
                }
            });
    }

    /**
     * The manager turns the percentage into an int using this activity. The result travels in the
     * id slot as text, with an empty last slot. For example, a width of 320 sends "floatWidth",
     * "true", "320", "".
     */
    public void cjmGetFloatWidth(float percentageW) {
        int floatWidth = getSdkManageService().cjmGetFloatWidth(this, percentageW);
        sendMessageToUnity(UnityCjmAdGifCallback, CommonUtils.getCallbackResult("floatWidth", "true", "" + floatWidth, ""));
    }

    /**
     * Same as `cjmGetFloatWidth`, with the height result sent under "floatHeight".
     */
    public void cjmGetFloatHeight(float percentageH) {
        int floatHeight = getSdkManageService().cjmGetFloatHeight(this, percentageH);
        sendMessageToUnity(UnityCjmAdGifCallback, CommonUtils.getCallbackResult("floatHeight", "true", "" + floatHeight, ""));
    }

    /**
     * Unlike most calls here, this one passes no activity, and no message goes back to Unity.
     */
    public void cjmDismissAd(){
        getSdkManageService().cjmDismissAd();
    }

    /**
     * Super runs first, then the manager gets the request code, result code and intent along with
     * this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSdkManageService().onActivityResult(this, requestCode, resultCode, data);
    }
}
