/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.c.b;

import com.anythink.core.b.a_2;
import com.anythink.core.b.g;

/**
 * Full-screen (interstitial) video events.
 */
public interface b_2 {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(g adError);

    void onInterstitialAdClicked(a_2 adInfo);

    void onInterstitialAdShow(a_2 adInfo);

    void onInterstitialAdClose(a_2 adInfo);

    void onInterstitialAdVideoStart();

    void onInterstitialAdVideoEnd();

    void onInterstitialAdVideoError(g adError);
}
