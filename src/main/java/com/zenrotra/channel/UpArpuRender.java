/*
 * createView makes an empty black vertical column, and renderAdView fills exactly that view,
 * casting it back to LinearLayout, so the view it receives must come from createView. The media
 * area takes all the height the title and Skip button leave. Skip clicks are relayed to whatever
 * listener is set at the moment of the click.
 */
package com.zenrotra.channel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeRender;
import com.anythink.nativead.api.f;

/**
 * Draws a native video ad: its media area, its title and a skip button.
 */
public class UpArpuRender implements ATNativeRender {
    /**
     * Children are built with this context, not the one createView receives.
     */
    private final Context context;
    private View.OnClickListener onSkipClickListener;

    public UpArpuRender(Context context) {
        this.context = context;
    }

    public void setOnSkipClicklistener(View.OnClickListener listener) {
        this.onSkipClickListener = listener;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        return layout;
    }

    @Override
    public void renderAdView(View view, f ad) {
        LinearLayout layout = (LinearLayout) view;
        FrameLayout media = new FrameLayout(context);
        media.addView(ad.getAdMediaView(context));
        layout.addView(media, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView title = new TextView(context);
        title.setText(ad.getTitle());
        title.setTextColor(Color.WHITE);
        layout.addView(title);

        Button skip = new Button(context);
        skip.setText("Skip");
        // The listener is read at click time, so it may be set after rendering; with none set, a
        // click does nothing.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkipClickListener != null) {
                    onSkipClickListener.onClick(v);
                }
            }
        });
        layout.addView(skip);
    }
}
