/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.nativead.api;

import com.anythink.core.b.g;

/**
 * Native load events.
 */
public interface d {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(g adError);
}
