/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.a.b;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.b.e;
import com.anythink.core.b.g;

/**
 * The banner view; once loaded and attached to a window it reports its show.
 */
public class b_2 extends FrameLayout {
    private String unitId;
    private a_2 listener;
    private boolean loaded;

    public b_2(Context context) {
        super(context);
        setBackgroundColor(0xFFFFC107);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        g error = e.loadError(unitId);
        if (error != null) {
            listener.onBannerFailed(error);
            return;
        }
        loaded = true;
        listener.onBannerLoaded();
        if (isAttachedToWindow()) {
            listener.onBannerShow(new com.anythink.core.b.a_2(unitId));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onBannerShow(new com.anythink.core.b.a_2(unitId));
        }
    }
}
