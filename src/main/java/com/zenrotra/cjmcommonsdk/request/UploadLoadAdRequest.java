/*
 * Reports that an ad was loaded. loadAd puts the numeric type into a fresh parameter set and hands
 * it to requestMethod, which adds the game id, device id and MAC address and posts the set
 * form-encoded to the down path. Replies and errors are dropped, so the caller gets no result
 * back.
 */
package com.zenrotra.cjmcommonsdk.request;

import android.content.Context;

import com.zenrotra.cjmcommonsdk.http.HttpRequest;
import com.zenrotra.cjmcommonsdk.http.ParamsBuild;
import com.zenrotra.cjmcommonsdk.itf.OnHttpRequestListener;
import com.zenrotra.cjmcommonsdk.itf.OnHttpResponseListener;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.DeviceUtils;

public class UploadLoadAdRequest extends BaseRequest {
    public UploadLoadAdRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getUrl() {
        return "/commonsdk/down";
    }

    /**
     * For example, loadAd(1, null) posts type=1 with bid, marker and mac; with an empty game id
     * nothing is sent.
     */
    public void loadAd(int type, OnHttpResponseListener listener) {
        if (CommonUtils.getGameId(context).isEmpty()) {
            return;
        }

        ParamsBuild paramsBuild = ParamsBuild.build();
        paramsBuild.put("type", "" + type);
        requestMethod(paramsBuild, listener);
    }

    /**
     * Checks the game id again, since this method is public and can be reached without going
     * through loadAd.
     */
    @Override
    public void requestMethod(ParamsBuild paramsBuild, final OnHttpResponseListener listener) {
        if (CommonUtils.getGameId(context).isEmpty()) {
            return;
        }

        paramsBuild.put("bid", CommonUtils.getGameId(context));
        paramsBuild.put("marker", DeviceUtils.getDeviceId(context));
        paramsBuild.put("mac", DeviceUtils.getMacAddress());

        HttpRequest httpRequest = new HttpRequest(context);
        httpRequest.setContentType("application/x-www-form-urlencoded");
        httpRequest.sendRequest(paramsBuild, getUrl(), new OnHttpRequestListener() {
            @Override
            public void onError(String e) {

            }

            @Override
            public void onSuccess(String requestCode, String jsonString) {

            }
        });
    }
}
