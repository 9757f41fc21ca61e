/* Stand-in (stubs/) for the ad SDK that UparpuManager calls, under the names it uses. */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.b.a_2;

/**
 * A loaded native ad: a title and a media area. It reports its impression and video start when
 * the view it was prepared in is attached to a window.
 */
public class f {
    private final String placementId;
    private c_2 listener;

    f(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public View getAdMediaView(android.content.Context context) {
        View media = new View(context);
        media.setBackgroundColor(0xFF3F51B5);
        return media;
    }

    public void a(ATNativeAdView adView, ATNativeRender render) {
        View view = render.createView(adView.getContext());
        render.renderAdView(view, this);
        adView.removeAllViews();
        adView.addView(view);
    }

    public void a(final ATNativeAdView adView) {
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdImpressed(adView, new a_2(placementId));
                    listener.onAdVideoStart(adView);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }
}
