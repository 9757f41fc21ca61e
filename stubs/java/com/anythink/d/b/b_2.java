/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.d.b;

import com.anythink.core.b.a_2;
import com.anythink.core.b.g;

/**
 * Reward video events.
 */
public interface b_2 {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(g adError);

    void onRewardedVideoAdPlayStart(a_2 adInfo);

    void onRewardedVideoAdPlayEnd(a_2 adInfo);

    void onRewardedVideoAdPlayFailed(g adError, a_2 adInfo);

    void onRewardedVideoAdClosed(a_2 adInfo);

    void onRewardedVideoAdPlayClicked(a_2 adInfo);

    void onReward(a_2 adInfo);
}
