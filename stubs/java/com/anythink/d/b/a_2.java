/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.d.b;

import android.content.Context;

import com.anythink.core.b.e;
import com.anythink.core.b.g;

/**
 * A reward video placement: a() loads, b() tells whether one is loaded, c() plays it through.
 */
public class a_2 {
    private final String placementId;
    private b_2 listener;
    private boolean loaded;

    public a_2(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a() {
        g error = e.loadError(placementId);
        loaded = error == null;
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailed(error);
        }
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        com.anythink.core.b.a_2 info = new com.anythink.core.b.a_2(placementId);
        if (!loaded) {
            listener.onRewardedVideoAdPlayFailed(new g("no ad loaded"), info);
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
