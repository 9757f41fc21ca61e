/*
 * Tests the activity's non-ad features under Robolectric: the permission step of init, the rule
 * that Unity gets nothing until both receiver names are set, the gif ad built from files the local
 * server returns, the screen-percentage sizes, the analytics calls and the debug switch. Results
 * are read from UnityPlayer.messages, Analytics.calls and Attribution.calls, which
 * UnityTestSupport's launch clears before each test. Tests that need init to finish without
 * waiting for a result call grantPermissions first.
 */
package com.zenrotra.cjmcommonsdk;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.reyun.Attribution;
import com.umeng.analytics.Analytics;
import com.unity3d.player.UnityPlayer;
import com.zenrotra.channel_cjm.R;
import com.zenrotra.cjmcommonsdk.itf.OnCjmResultCallback;
import com.zenrotra.cjmcommonsdk.utils.MyLog;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChannelManagersTest extends UnityTestSupport {
    private static final String GIF = "http://127.0.0.1:18765/ad.gif";
    private static final String ICON = "http://127.0.0.1:18765/icon.png";

    @Test
    public void initAsksForPermissionsAndTellsUnityOnTheResult() {
        // With no permissions granted, init asks for them with request code 1000 and sends nothing
        // to Unity yet. The attribution init has already been called by then.
        activity.init();
        waitFor("the permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(UnityPlayer.messages.isEmpty());
        assertTrue(Attribution.calls.contains("init reyun-appkey-local"));

        grantPermissions();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        int[] granted = new int[permissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Only after this result, granted and with code 1000, does onInit get "init" with status
        // "true", and analytics records onCreate.
        activity.onRequestPermissionsResult(1000, permissions, granted);
        assertEquals("true", awaitUnity("onInit", "init").optString("status"));
        assertTrue(Analytics.calls.contains("onCreate CJMCommonSDKUnityPlatform"));
    }

    @Test
    public void initAlsoFinishesOnTheActivityResult() {
        activity.init();
        waitFor("the permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        // Passing request code 1000 to onActivityResult through the Cocos singleton also completes
        // init. The result code 0 and null data do not stop it.
        CJMCommonSDKPlatform.getInstance().onActivityResult(activity, 1000, 0, null);
        awaitUnity("onInit", "init");
    }

    @Test
    public void resultsAreDroppedUntilUnityNamesItsReceiver() {
        // A result reaches Unity only when both the game object name and the method's callback
        // name are set. Of the three calls here, only the last one sends a message.
        activity.setUnityCjmAdGifCallbackName(null);
        activity.cjmGetFloatWidth(50);
        activity.setUnityCjmAdGifCallbackName("onGif");
        activity.setUnityGameObjectName(null);
        activity.cjmGetFloatWidth(50);
        assertTrue(UnityPlayer.messages.isEmpty());
        activity.setUnityGameObjectName("SDK");
        activity.cjmGetFloatWidth(50);
        assertEquals(1, UnityPlayer.messages.size());
    }

    @Test
    public void cocosDeprecatedInitGetsTheInitEvent() {
        grantPermissions();
        List<OnCjmResultCallback.CJMCallbackEnum> events = new ArrayList<>();
        // The deprecated Cocos init reports CJM_COMMONSDK_INIT through the callback. The
        // permissions are granted first, so no permission result is needed.
        CJMCommonSDKPlatform.getInstance().init(activity, (type, info) -> events.add(type));
        waitFor("init", () -> events.contains(OnCjmResultCallback.CJMCallbackEnum.CJM_COMMONSDK_INIT));
    }

    @Test
    public void gifAdIsShownFromTheServedFilesThenRemoved() {
        grantPermissions();
        activity.init();
        // Width and height are percentages of the screen, and the two floats are fractions of it.
        // On a screen 480 pixels wide, 30 gives a width of 480*30/100 = 144 and 0.1f a left margin
        // of (int)(480*0.1f) = 48. The result's id gives back the game name "Play".
        activity.cjmShowGifAd(Gravity.TOP | Gravity.LEFT, 30, 20, 0.1f, 0.2f, GIF, ICON, "Play");
        JSONObject result = awaitUnity("onGif", "showGifAd");
        assertEquals("true", result.optString("status"));
        assertEquals("Play", result.optString("id"));

        View ad = activity.findViewById(R.id.adGifView_ivGifAd);
        assertNotNull(((ImageView) ad).getDrawable());
        assertEquals("Play", ((TextView) activity.findViewById(R.id.adGifView_tvGameName)).getText().toString());
        // The layout params checked belong to the parent of the gif ImageView, not to the
        // ImageView itself.
        View root = (View) ad.getParent();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        assertEquals(width * 30 / 100, lp.width);
        assertEquals(height * 20 / 100, lp.height);
        assertEquals((int) (width * 0.1f), lp.leftMargin);
        assertEquals(Gravity.TOP | Gravity.LEFT, lp.gravity);

        activity.cjmDismissAd();
        assertNull(activity.findViewById(R.id.adGifView_ivGifAd));

        UnityPlayer.messages.clear();
        activity.cjmShowGifAd(Gravity.CENTER, 30, 20, 0, 0, GIF, ICON, "Again");
        awaitUnity("onGif", "showGifAd");
        // Destroying the activity must also remove a gif ad that was never dismissed.
        controller.pause().stop().destroy();
        assertNull(activity.findViewById(R.id.adGifView_ivGifAd));
    }

    @Test
    public void gifAdThatCannotBeFetchedFailsAndShowsNothing() {
        grantPermissions();
        activity.init();
        // missing.gif is not in the server's folder, so the GET gets 404. The result has status
        // "false" and no view is added.
        activity.cjmShowGifAd(Gravity.CENTER, 30, 20, 0, 0, "http://127.0.0.1:18765/missing.gif", ICON, "Play");
        assertEquals("false", awaitUnity("onGif", "showGifAd").optString("status"));
        assertNull(activity.findViewById(R.id.adGifView_ivGifAd));
    }

    @Test
    public void floatSizeIsThePercentageOfTheScreen() {
        activity.cjmGetFloatWidth(50);
        activity.cjmGetFloatHeight(25);
        // The sizes use integer division and are sent as strings in "id". For example, a 480-pixel
        // width at 50 gives "240".
        assertEquals("" + activity.getResources().getDisplayMetrics().widthPixels / 2, awaitUnity("onGif", "floatWidth").optString("id"));
        assertEquals("" + activity.getResources().getDisplayMetrics().heightPixels / 4, awaitUnity("onGif", "floatHeight").optString("id"));
    }

    @Test
    public void analyticsCallsReachTheStandInWithTheirValues() {
        // umOnEvent with a JSON string records its fields as a map. jumpLevel and skinUnlock are
        // recorded as onEvent with a single "value" entry.
        activity.umOnEvent("open");
        activity.umOnEvent("buy", "{\"item\":\"hat\",\"price\":3}");
        activity.umStartLevel("1");
        activity.umFinishLevel("1");
        activity.umFailLevel("2");
        activity.umJumpLevel("3");
        activity.umSkinUnlock("red");
        controller.pause();
        // The list is compared whole. onResume comes from the activity setup in launch, which runs
        // after Analytics.calls is cleared, and onPause comes from controller.pause(). No onCreate
        // is recorded because init is not called here.
        assertEquals(Arrays.asList("onResume CJMCommonSDKUnityPlatform", "onEvent open", "onEvent buy {item=hat, price=3}", "startLevel 1", "finishLevel 1",
                "failLevel 2", "onEvent jumpLevel {value=3}", "onEvent skinUnlock {value=red}", "onPause CJMCommonSDKUnityPlatform"), Analytics.calls);
    }

    @Test
    public void debugLogSwitchReachesEveryManager() {
        // One switch sets MyLog.logFlag, turns on analytics logging and puts attribution into
        // debug mode. On the way back to false, only MyLog.logFlag is checked.
        activity.setDebugLog(true);
        assertTrue(MyLog.logFlag);
        assertTrue(Analytics.calls.contains("setLogEnabled true"));
        assertTrue(Attribution.calls.contains("setDebugMode true"));
        activity.setDebugLog(false);
        assertFalse(MyLog.logFlag);
    }
}
