/*
 * Reports that an ad was shown. showAd puts the numeric type into a fresh parameter set and passes
 * it to requestMethod, which adds the game id, device id and MAC address and posts the set
 * form-encoded to the show path. Neither the reply nor an error reaches the caller.
 */
package com.zenrotra.cjmcommonsdk.request;

import android.content.Context;

import com.zenrotra.cjmcommonsdk.http.HttpRequest;
import com.zenrotra.cjmcommonsdk.http.ParamsBuild;
import com.zenrotra.cjmcommonsdk.itf.OnHttpRequestListener;
import com.zenrotra.cjmcommonsdk.itf.OnHttpResponseListener;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.DeviceUtils;

public class UploadShowAdRequest extends BaseRequest {
    public UploadShowAdRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getUrl() {
        return "/commonsdk/show";
    }

    /**
     * Checks the game id itself because it is public and may be called without showAd having
     * checked it first.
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

    /**
     * For example, showAd(2, null) posts type=2 alongside bid, marker and mac; with an empty game
     * id nothing is sent.
     */
    public void showAd(int type, OnHttpResponseListener listener) {
        if (CommonUtils.getGameId(context).isEmpty()) {
            return;
        }

        ParamsBuild paramsBuild = ParamsBuild.build();
        paramsBuild.put("type", "" + type);
        requestMethod(paramsBuild, listener);
    }
}
