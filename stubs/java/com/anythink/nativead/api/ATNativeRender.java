/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

/**
 * What the app gives the SDK to draw a native ad with: its view, then the ad's parts in it.
 */
public interface ATNativeRender {
    View createView(Context context);

    void renderAdView(View view, f ad);
}
