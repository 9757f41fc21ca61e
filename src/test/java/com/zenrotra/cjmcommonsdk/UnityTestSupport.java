package com.zenrotra.cjmcommonsdk;

import android.Manifest;
import android.os.Looper;

import com.reyun.Attribution;
import com.umeng.analytics.Analytics;
import com.unity3d.player.UnityPlayer;
import com.zenrotra.stubs.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launches the Unity activity as the program does, with the server stand-in running and every
 * Unity callback name set; reads what reaches Unity and the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityTestSupport {
    protected static StandInServer server;
    /**
     * Requests before this index came before the test.
     */
    protected static int mark;
    protected ActivityController<CJMCommonSDKUnityPlatform> controller;
    protected CJMCommonSDKUnityPlatform activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start("1", new File("stubs/host/www"));
    }

    @Before
    public void launch() {
        server.need = "1";
        mark = server.requests.size();
        UnityPlayer.messages.clear();
        Analytics.calls.clear();
        Attribution.calls.clear();
        controller = Robolectric.buildActivity(CJMCommonSDKUnityPlatform.class).setup();
        activity = controller.get();
        activity.setUnityGameObjectName("SDK");
        activity.setUnityCommonInitCallbackName("onInit");
        activity.setUnityCjmAdGifCallbackName("onGif");
        activity.setUnityUparpuBannerCallbackName("onBanner");
        activity.setUnityUparpuRewardVideoCallbackName("onReward");
        activity.setUnityUparpuFullscreenVideoCallbackName("onFullScreen");
        activity.setUnityUparpuNativeVideoCallbackName("onNative");
        activity.setUnityUparpuMultiVideoCallbackName("onMulti");
    }

    protected void grantPermissions() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Lets the main looper and the requests run until the condition holds (10 s at most).
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The result that Unity's method got for the event.
     */
    protected static JSONObject awaitUnity(String method, String event) {
        String[] found = new String[1];
        waitFor(method + " " + event, () -> {
            for (String message : UnityPlayer.messages) {
                if (message.startsWith("SDK " + method + " ") && message.contains("\"event\":\"" + event + "\"")) {
                    found[0] = message.substring(("SDK " + method + " ").length());
                    return true;
                }
            }
            return false;
        });
        try {
            return new JSONObject(found[0]);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The form fields of the last request since the mark that reached the server on that path, with
     * that type when the type is not null.
     */
    protected static Map<String, String> awaitRequest(String path, String type) {
        Object[] found = new Object[1];
        waitFor(path + " " + type, () -> {
            List<StandInServer.Request> all = new ArrayList<>(server.requests);
            for (StandInServer.Request request : all.subList(mark, all.size())) {
                if (request.path.equals(path) && (type == null || type.equals(request.fields.get("type")))) {
                    found[0] = request.fields;
                }
            }
            return found[0] != null;
        });
        @SuppressWarnings("unchecked") Map<String, String> fields = (Map<String, String>) found[0];
        return fields;
    }
}
