/*
 * Shows one floating gif ad over the Activity's content view and takes it down again. onCreate
 * must run first: it stores the Activity in a static field that every later call reads, and
 * without it cjmShowGifAd reports failure and cjmDismissAd does nothing. A show request downloads
 * the gif, then the icon, then builds and attaches the view, each step started only by the
 * previous one's success. The attached view is kept in a second static field so that a new show or
 * a dismiss can detach it, and outcomes reach the game through CommonHandler.
 */
package com.zenrotra.channel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotra.channel_cjm.R;
import com.zenrotra.cjmcommonsdk.img.DownloadHepler;
import com.zenrotra.cjmcommonsdk.itf.OnCjmResultCallback;
import com.zenrotra.cjmcommonsdk.itf.OnDownLoadTaskListener;
import com.zenrotra.cjmcommonsdk.itf.SdkCjmManageService;
import com.zenrotra.cjmcommonsdk.utils.CommonHandler;
import com.zenrotra.cjmcommonsdk.utils.MyLog;

import java.io.File;

/**
 * The gif float ad: the gif and its icon are fetched into the cache, then shown with the label
 * over the Activity's content, sized and placed by screen percentages.
 */
public class CJMManager implements SdkCjmManageService {
    /**
     * The Activity from onCreate; cjmShowGifAd gets none of its own.
     */
    private static Activity activity;
    /**
     * The ad view currently attached, or null; shared by show and dismiss so that at most one ad
     * hangs on the content view.
     */
    private static View gifAdView;

    @Override
    public void cjmDismissAd() {
        // Without a stored Activity there is no UI thread to post to, so the call is dropped
        // silently.
        if (activity == null) {
            return;
        }
        // Removing a view has to happen on the UI thread, so the removal is posted rather than run
        // on the caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeGifAd();
            }
        });
    }

    private static void removeGifAd() {
        // A view that was never attached, or was already detached, has no parent; the field is
        // still cleared below.
        if (gifAdView != null && gifAdView.getParent() != null) {
            ((ViewGroup) gifAdView.getParent()).removeView(gifAdView);
            MyLog.hsgLog().i("关闭gif广告");
        }
        gifAdView = null;
    }

    @Override
    public int cjmGetFloatHeight(Activity activity, float percentageH) {
        // Percent of the screen height in pixels, truncated: a 1920-pixel screen and percentageH
        // 25 give 480.
        return (int) (activity.getResources().getDisplayMetrics().heightPixels * percentageH / 100);
    }

    @Override
    public int cjmGetFloatWidth(Activity activity, float percentageW) {
        // Same for width: 1080 pixels at percentageW 50 gives 540, and 33.3 gives 359.64,
        // truncated to 359.
        return (int) (activity.getResources().getDisplayMetrics().widthPixels * percentageW / 100);
    }

    @Override
    public void cjmShowGifAd(final int position, final int percentageW, final int percentageH, final float percentageX, final float percentageY,
                             final String showGif, final String showIcon, final String showLabel, final OnCjmResultCallback callback) {
        // Reported through the callback rather than thrown, so the game hears back even when
        // onCreate has not run.
        if (activity == null) {
            CommonHandler.getInstance().callbackResult(callback, OnCjmResultCallback.CJMCallbackEnum.CJM_SHOWGIF_FAIL, "SDK未初始化");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fixed cache names, so each request overwrites the files of the one before.
                final File gifFile = new File(activity.getCacheDir(), "cjm_ad.gif");
                final File iconFile = new File(activity.getCacheDir(), "cjm_ad_icon");
                // The icon download starts only after the gif succeeded, and the view is built
                // only after both; a failed gif ends the chain, so the icon is never fetched.
                download(showGif, gifFile, callback, new Runnable() {
                    @Override
                    public void run() {
                        download(showIcon, iconFile, callback, new Runnable() {
                            @Override
                            public void run() {
                                showGifAd(position, percentageW, percentageH, percentageX, percentageY, gifFile, iconFile, showLabel, callback);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Runs next once the file is there; a failure reports CJM_SHOWGIF_FAIL with its reason.
     */
    private void download(String url, File file, final OnCjmResultCallback callback, final Runnable next) {
        DownloadHepler.startDownLoad(url, file, new OnDownLoadTaskListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long fileLen, long currCount) {
            }

            @Override
            public void onSuccess(File file) {
                // The next step reads the file from the path it was given, so the File handed back
                // here is not used.
                next.run();
            }

            @Override
            public void onFailure(String error) {
                MyLog.hsgLog().i("gif广告下载失败; error=" + error);
                CommonHandler.getInstance().callbackResult(callback, OnCjmResultCallback.CJMCallbackEnum.CJM_SHOWGIF_FAIL, error);
            }
        });
    }

    private void showGifAd(int position, int percentageW, int percentageH, float percentageX, float percentageY,
                           File gifFile, File iconFile, String showLabel, OnCjmResultCallback callback) {
        // The gif is decoded from the cache file; a file that cannot be decoded ends the show with
        // a failure even though both downloads succeeded.
        Drawable gif = Drawable.createFromPath(gifFile.getPath());
        if (gif == null) {
            CommonHandler.getInstance().callbackResult(callback, OnCjmResultCallback.CJMCallbackEnum.CJM_SHOWGIF_FAIL, "gif解析失败");
            return;
        }
        View adView = LayoutInflater.from(activity).inflate(R.layout.cjm_ad_gif, null);
        ((ImageView) adView.findViewById(R.id.adGifView_ivGifAd)).setImageDrawable(gif);
        // Animated drawables do not play on their own; a still image is shown as it is.
        if (gif instanceof Animatable) {
            ((Animatable) gif).start();
        }
        Drawable icon = Drawable.createFromPath(iconFile.getPath());
        // Unlike the gif, an icon that cannot be decoded is not a failure: the layout's own image
        // stays.
        if (icon != null) {
            ((ImageView) adView.findViewById(R.id.adGifView_ivGameIcon)).setImageDrawable(icon);
        }
        ((TextView) adView.findViewById(R.id.adGifView_tvGameName)).setText(showLabel);

        // position is passed as the FrameLayout gravity, so it decides which edges the margins are
        // measured from; 30 by 10 percent on a 1080x1920 screen gives a 324x192 view.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cjmGetFloatWidth(activity, percentageW),
                cjmGetFloatHeight(activity, percentageH), position);
        // The margins multiply the screen size by the value directly: percentageX 0.1 on a
        // 1080-pixel-wide screen gives a 108-pixel left margin.
        lp.leftMargin = (int) (activity.getResources().getDisplayMetrics().widthPixels * percentageX);
        lp.topMargin = (int) (activity.getResources().getDisplayMetrics().heightPixels * percentageY);
        // Detaches any ad still shown before this one is stored, so a second show replaces the
        // first instead of stacking on it.
        removeGifAd();
        gifAdView = adView;
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(adView, lp);
        MyLog.hsgLog().i("显示gif广告");
        // Success is reported only once the view is attached.
        CommonHandler.getInstance().callbackResult(callback, OnCjmResultCallback.CJMCallbackEnum.CJM_SHOWGIF_SUCCESS, "显示gif广告成功");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onCreate(Activity activity) {
        // Kept in a static field for the life of the process; a later onCreate with another
        // Activity replaces it.
        CJMManager.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
        // Takes the ad down through the stored Activity, not the one passed in.
        cjmDismissAd();
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void setDebugLog(boolean isDebug) {

    }
}
