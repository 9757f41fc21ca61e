/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.b.e;
import com.anythink.core.b.g;

/**
 * A native placement: a() loads, b() hands out the loaded ad once.
 */
public class a_2 {
    private final String placementId;
    private final d listener;
    private f ad;

    public a_2(Context context, String placementId, d listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void a() {
        g error = e.loadError(placementId);
        if (error != null) {
            listener.onNativeAdLoadFail(error);
            return;
        }
        ad = new f(placementId);
        listener.onNativeAdLoaded();
    }

    public f b() {
        f loaded = ad;
        ad = null;
        return loaded;
    }
}
