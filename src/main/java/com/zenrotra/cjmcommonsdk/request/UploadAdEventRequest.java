/*
 * Bundles one each of the load, load-failure and show upload requests behind a process-wide
 * instance. Callers report an ad event with just its numeric type and never supply a listener.
 */
package com.zenrotra.cjmcommonsdk.request;

import android.content.Context;

public class UploadAdEventRequest {
    public Context context;
    private UploadLoadAdRequest loadAdRequest;
    private UploadLoadAdFailRequest loadAdFailRequest;
    private UploadShowAdRequest showAdRequest;
    public static UploadAdEventRequest adEventRequest;

    public UploadAdEventRequest(Context context) {
        this.context = context;

        loadAdRequest = new UploadLoadAdRequest(context);
        loadAdFailRequest = new UploadLoadAdFailRequest(context);
        showAdRequest = new UploadShowAdRequest(context);
    }

    /**
     * Creates the instance on the first call only; later calls return it unchanged and ignore
     * their context argument.
     */
    public static UploadAdEventRequest getInstance(Context context) {
        if (adEventRequest == null) {
            adEventRequest = new UploadAdEventRequest(context);
        }
        return adEventRequest;
    }

    public void loadAd(int type) {
        loadAdRequest.loadAd(type, null);
    }

    public void loadAdFail(int type) {
        loadAdFailRequest.loadAdFail(type, null);
    }

    public void showAd(int type) {
        showAdRequest.showAd(type, null);
    }
}
