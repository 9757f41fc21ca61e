/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.nativead.api;

import com.anythink.core.b.a_2;

/**
 * Native ad events.
 */
public interface c_2 {
    void onAdImpressed(ATNativeAdView view, a_2 adInfo);

    void onAdClicked(ATNativeAdView view, a_2 adInfo);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);
}
