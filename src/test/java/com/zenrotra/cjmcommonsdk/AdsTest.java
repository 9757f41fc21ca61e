/*
 * Drives the Unity activity's ad calls for banner, reward, full-screen, native and multi videos
 * under Robolectric, and checks two outputs: the messages that reached UnityPlayer, each as "SDK
 * <method> <json>", and the form posts that reached the server. UnityTestSupport's launch runs
 * before each test, so every callback name is set, the message list is empty and awaitRequest only
 * looks at posts after the mark. The helpers attached and skip look in the activity's content
 * frame to see which ad view is shown and to press a native ad's Skip button. events gives the
 * event names one callback got, in order. In the posts checked here the type field is "1" for
 * reward, "2" for full-screen and "3" for banner.
 */
package com.zenrotra.cjmcommonsdk;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.a.b.b_2;
import com.anythink.nativead.api.ATNativeAdView;
import com.unity3d.player.UnityPlayer;
import com.zenrotra.cjmcommonsdk.itf.OnCjmResultCallback.CJMCallbackEnum;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdsTest extends UnityTestSupport {

    /**
     * The activity's android.R.id.content frame. The tests expect shown banner and native views to
     * be added to it directly. It is looked up again on every call.
     */
    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Gives the first direct child of the content frame that is an instance of type, or null. Only
     * one level is searched, so an ad view nested inside another child would read as not attached.
     */
    private <T extends View> T attached(Class<T> type) {
        for (int i = 0; i < content().getChildCount(); i++) {
            if (type.isInstance(content().getChildAt(i))) {
                return type.cast(content().getChildAt(i));
            }
        }
        return null;
    }

    /**
     * The events that Unity's method got, in order.
     */
    private static List<String> events(String method) {
        List<String> events = new ArrayList<>();
        for (String message : UnityPlayer.messages) {
            if (message.startsWith("SDK " + method + " ")) {
                // Keeps only the messages sent to the "SDK" object's method and cuts each down to
                // its "event" value. For example, SDK onReward {"event":"close","status":"true"}
                // gives "close". A message without an event field does not match the pattern and
                // is kept whole.
                events.add(message.replaceAll(".*\"event\":\"([^\"]*)\".*", "$1"));
            }
        }
        return events;
    }

    @Test
    public void bannerLoadsShowsAtTheBottomAndCloses() {
        activity.uparpuCreateBanner("banner1");
        activity.uparpuLoadBanner("banner1");
        awaitUnity("onBanner", "loadSuccess");
        // awaitRequest gives the last matching post since the mark, so this checks the bid field
        // of the banner's load post (type "3").
        assertEquals("1001", awaitRequest("/commonsdk/down", "3").get("bid"));
        activity.uparpuIsBannerReady("banner1");
        assertEquals("true", awaitUnity("onBanner", "isReady").optString("status"));

        activity.uparpuShowBanner("banner1");
        // The shown banner is found as a direct child of class b_2. Its FrameLayout params must
        // carry bottom gravity.
        b_2 banner = attached(b_2.class);
        assertNotNull(banner);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        awaitUnity("onBanner", "show");
        awaitRequest("/commonsdk/show", "3");

        activity.uparpuCloseBanner("banner1");
        awaitUnity("onBanner", "close");
        // After the close event, no b_2 view may remain in the content frame.
        assertNull(attached(b_2.class));
    }

    @Test
    public void closingAnotherBannerLeavesTheShownOne() {
        activity.uparpuCreateBanner("banner1");
        activity.uparpuCreateBanner("banner2");
        activity.uparpuLoadBanner("banner1");
        activity.uparpuShowBanner("banner1");
        awaitUnity("onBanner", "show");

        // banner2 was created but never loaded or shown. Closing it must leave banner1 attached
        // and send no close event. Showing banner1 a second time must also not replace or remove
        // it.
        activity.uparpuCloseBanner("banner2");
        activity.uparpuShowBanner("banner1");
        assertTrue(attached(b_2.class) != null && !events("onBanner").contains("close"));
        activity.uparpuCloseBanner("banner1");
        awaitUnity("onBanner", "close");
        assertNull(attached(b_2.class));
    }

    @Test
    public void adsLoadedAndShownBeforeTheirCreatePlay() {
        // uparpuCreateRewardVideo is never called here, yet both the load post and the show post
        // with type "1" must still reach the server.
        activity.uparpuLoadRewardVideo("reward9");
        awaitRequest("/commonsdk/down", "1");
        activity.uparpuShowRewardVideo("reward9");
        awaitRequest("/commonsdk/show", "1");
    }

    @Test
    public void rewardVideoPlaysThroughToItsReward() {
        activity.uparpuCreateRewardVideo("reward1");
        activity.uparpuLoadRewardVideo("reward1");
        awaitUnity("onReward", "loadSuccess");
        awaitRequest("/commonsdk/down", "1");
        activity.uparpuIsRewardReady("reward1");
        assertEquals("true", awaitUnity("onReward", "isReady").optString("status"));

        activity.uparpuShowRewardVideo("reward1");
        awaitRequest("/commonsdk/show", "1");
        // The list is compared whole, so an extra, missing or reordered reward event fails the
        // test. isReady appears because the test asked for it.
        assertEquals(Arrays.asList("loadSuccess", "isReady", "playStart", "playEnd", "reward", "close"), events("onReward"));
    }

    @Test
    public void fullScreenVideoPlaysThrough() {
        activity.uparpuCreateFullScreenVideo("full1");
        activity.uparpuLoadFullScreenVideo("full1");
        awaitUnity("onFullScreen", "loadSuccess");
        awaitRequest("/commonsdk/down", "2");
        activity.uparpuIsFullScreenReady("full1");
        assertEquals("true", awaitUnity("onFullScreen", "isReady").optString("status"));

        activity.uparpuShowFullScreenVideo("full1");
        awaitRequest("/commonsdk/show", "2");
        // Unlike the reward order, a full-screen play reports "show" before "playStart", and it
        // has no "reward" event.
        assertEquals(Arrays.asList("loadSuccess", "isReady", "show", "playStart", "playEnd", "close"), events("onFullScreen"));
    }

    @Test
    public void nativeVideoIsRenderedAndSkipRemovesIt() {
        activity.uparpuCreateNativeVideo("native1");
        activity.uparpuLoadNativeVideo("native1");
        awaitUnity("onNative", "loadSuccess");
        activity.uparpuIsNativeReady("native1");
        assertEquals("true", awaitUnity("onNative", "isReady").optString("status"));

        activity.uparpuShowNativeVideo("native1");
        ATNativeAdView adView = attached(ATNativeAdView.class);
        assertNotNull(adView);
        awaitUnity("onNative", "show");
        awaitUnity("onNative", "playStart");

        // Pressing Skip must close the native ad and take its view out of the content frame.
        skip(adView);
        awaitUnity("onNative", "close");
        assertNull(attached(ATNativeAdView.class));
        // Clearing the messages first makes awaitUnity find the new isReady answer and not the
        // earlier "true" one, which would otherwise match at once.
        UnityPlayer.messages.clear();
        activity.uparpuIsNativeReady("native1");
        assertEquals("false", awaitUnity("onNative", "isReady").optString("status"));
    }

    @Test
    public void nativeVideoShowsOnlyWhatIsLoadedAndOnlyOnce() {
        activity.uparpuCreateNativeVideo("native1");
        activity.uparpuShowNativeVideo("native1");
        // Showing before any load gives exactly one event, loadFail, and attaches nothing.
        assertEquals(Arrays.asList("loadFail"), events("onNative"));

        activity.uparpuLoadNativeVideo("native1");
        activity.uparpuShowNativeVideo("native1");
        ATNativeAdView adView = attached(ATNativeAdView.class);
        // A second load and show while the first view is still attached. After one Skip no native
        // view may remain, so the second show must not have added another.
        activity.uparpuLoadNativeVideo("native1");
        activity.uparpuShowNativeVideo("native1");
        skip(adView);
        awaitUnity("onNative", "close");
        assertNull(attached(ATNativeAdView.class));
    }

    /**
     * Walks the view tree depth first and clicks every Button whose text is "Skip". contentEquals
     * compares the CharSequence from getText without converting it.
     */
    private static void skip(View view) {
        if (view instanceof Button && "Skip".contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                skip(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Loads and shows a multi video while the server answers need, checking which one was shown;
     * gives the events that its callback got.
     */
    private List<CJMCallbackEnum> playMultiVideo(String need, boolean expectNative) {
        // need is set before the load, because the multi load asks /commonsdk/give for it. null
        // makes that post answer with status 500.
        server.need = need;
        List<CJMCallbackEnum> events = new ArrayList<>();
        activity.uparpuCreateMultiVideo("multiFull", "multiNative", (type, info) -> events.add(type));
        activity.uparpuLoadMultiVideo("multiFull", "multiNative");
        // A null type matches any give post since the mark, whatever its fields.
        awaitRequest("/commonsdk/give", null);
        waitFor("the load", () -> events.contains(CJMCallbackEnum.CJM_UPARPU_VIDEO_LOAD_SUCCESS));
        activity.uparpuIsReadyMultiVideo("multiFull", "multiNative");
        assertEquals("true", awaitUnity("onMulti", "isReady").optString("status"));

        activity.uparpuShowMultiVideo("multiFull", "multiNative");
        ATNativeAdView nativeView = attached(ATNativeAdView.class);
        // expectNative says whether the server's answer should have led to a native view in the
        // content frame. Only a native view needs Skip; a full-screen play ends on its own.
        assertEquals(expectNative, nativeView != null);
        if (nativeView != null) {
            skip(nativeView);
        }
        waitFor("the close", () -> events.contains(CJMCallbackEnum.CJM_UPARPU_VIDEO_CLOSE));
        return events;
    }

    @Test
    public void multiVideoFollowsTheServersAdType() {
        // need "1" plays full-screen, with no native view and a PLAY_END event. need "2" shows the
        // native view and reports SHOW. The messages are cleared in between so the second isReady
        // check reads a fresh answer.
        assertTrue(playMultiVideo("1", false).contains(CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_END));
        UnityPlayer.messages.clear();
        assertTrue(playMultiVideo("2", true).contains(CJMCallbackEnum.CJM_UPARPU_VIDEO_SHOW));
    }

    @Test
    public void multiVideoFallsBackToFullScreenWhenTheRequestFails() {
        // With the give post failing with status 500, the multi video still plays full-screen and
        // ends with PLAY_END.
        assertTrue(playMultiVideo(null, false).contains(CJMCallbackEnum.CJM_UPARPU_VIDEO_PLAY_END));
    }

    @Test
    public void cocosFacadeReachesTheSameAds() {
        // The Cocos singleton takes the activity and a callback on each call. Its results come
        // through the callback, and isReady comes back as a return value, not as a Unity message.
        CJMCommonSDKPlatform cocos = CJMCommonSDKPlatform.getInstance();
        List<CJMCallbackEnum> events = new ArrayList<>();
        cocos.uparpuCreateBanner(activity, "cocosBanner", (type, info) -> events.add(type));
        cocos.uparpuLoadBanner(activity, "cocosBanner");
        waitFor("the load", () -> events.contains(CJMCallbackEnum.CJM_UPARPU_BANNER_SUCCESS));
        assertTrue(cocos.uparpuIsBannerReady(activity, "cocosBanner"));
        awaitRequest("/commonsdk/down", "3");
    }

    @Test
    public void loadWithoutPlacementIdFailsAndIsReported() {
        activity.uparpuCreateRewardVideo("");
        activity.uparpuLoadRewardVideo("");
        // An empty placement id fails the load with this info text. It also posts
        // /commonsdk/downFail with type "1" and bid "1001".
        assertEquals("placement id is empty", awaitUnity("onReward", "loadFail").optString("info"));
        assertEquals("1001", awaitRequest("/commonsdk/downFail", "1").get("bid"));
    }
}
