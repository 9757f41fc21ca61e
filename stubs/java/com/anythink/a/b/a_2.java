/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.a.b;

import com.anythink.core.b.g;

/**
 * Banner events.
 */
public interface a_2 {
    void onBannerLoaded();

    void onBannerFailed(g adError);

    void onBannerClicked(com.anythink.core.b.a_2 adInfo);

    void onBannerShow(com.anythink.core.b.a_2 adInfo);

    void onBannerClose();

    void onBannerAutoRefreshFail(g adError);

    void onBannerAutoRefreshed(com.anythink.core.b.a_2 adInfo);
}
