/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.core.b;

import android.content.Context;

/**
 * The SDK's entry point: its initialisation and log switch. Loads succeed once it is initialised
 * and the placement id is not empty.
 */
public class e {
    private static boolean initialised;
    private static boolean debug;

    public static void a(Context context, String appId, String appKey) {
        if (appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty()) {
            initialised = true;
        }
        log("init appId=" + appId + " initialised=" + initialised);
    }

    public static void a(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * Why a load of this placement fails, or null when it succeeds.
     */
    public static g loadError(String placementId) {
        if (!initialised) {
            return new g("SDK not initialised");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new g("placement id is empty");
        }
        log("loaded " + placementId);
        return null;
    }

    public static void log(String line) {
        if (debug) {
            System.out.println("ad SDK: " + line);
        }
    }
}
