/*
 * Checks activation at app start. Creating MyApplication posts /commonsdk/init, whose "first"
 * field comes from the flag in ShareUtils, and the flag turns false only after a successful post.
 * The tests wait for the launch's own activation, then run onCreate again or send
 * ActivationRequest by hand to see the flag's effect. They also change the manifest metaData for
 * the host and the game id to make the post fail or to suppress it.
 */
package com.zenrotra.cjmcommonsdk;

import android.app.Application;
import android.os.Looper;

import com.sd.swingsafari.MyApplication;
import com.umeng.analytics.Analytics;
import com.zenrotra.cjmcommonsdk.itf.OnHttpResponseListener;
import com.zenrotra.cjmcommonsdk.request.ActivationRequest;
import com.zenrotra.cjmcommonsdk.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends UnityTestSupport {

    @Test
    public void activationSaysFirstUntilItSucceeded() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        waitFor("the first activation", () -> !ShareUtils.isFirstActivate(app));
        // The launch's init post can come before the mark that UnityTestSupport set, so the mark
        // is reset to 0 and every post since the server started is searched.
        mark = 0;
        Map<String, String> first = awaitRequest("/commonsdk/init", null);
        assertEquals("1001", first.get("bid"));
        assertEquals("1", first.get("first"));
        assertEquals("android", first.get("system_type"));
        // The resolution is sent as two numbers joined by "x", such as "1080x1920".
        assertTrue(first.get("device_resolution").matches("\\d+x\\d+"));

        // Moving the mark past the existing posts makes awaitRequest read the init post sent by
        // this second onCreate, which must now send "0".
        mark = server.requests.size();
        app.onCreate();
        assertEquals("0", awaitRequest("/commonsdk/init", null).get("first"));
        assertTrue(Analytics.calls.contains("init umeng-appkey-local local 0 "));
    }

    @Test
    public void failedActivationStillSaysFirst() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the first activation", () -> !ShareUtils.isFirstActivate(app));
        // The flag is set back to true, and the host is pointed at port 1 on the local machine, so
        // ActivationRequest's post fails and onFail gets called.
        ShareUtils.setIsFirstActivate(app, true);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("CJMCOMMON_HOST", "http://127.0.0.1:1");
        String[] error = new String[1];
        new ActivationRequest(app).requestMethod(null, new OnHttpResponseListener() {
            @Override
            public void onFail(String e) {
                error[0] = e;
            }

            @Override
            public void onSuccess(Object json) {
            }
        });
        waitFor("the failure", () -> error[0] != null);
        // After that failure the flag must still be true.
        assertTrue(ShareUtils.isFirstActivate(app));
    }

    @Test
    public void nothingIsSentWithoutAGameId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the first activation", () -> !ShareUtils.isFirstActivate(app));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("CJMCOMMON_GAMEID");
        mark = server.requests.size();
        app.onCreate();
        // A check that nothing was sent cannot wait for a condition, so it gives a background post
        // half a second and a looper pass to appear before counting.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.requests.size() > mark);
    }
}
