/*
 * Reports that an ad failed to load. loadAdFail puts the type into a new parameter set and passes
 * it to requestMethod, which adds the game id, device id and MAC address and posts everything
 * form-encoded to the downFail path. The server's reply and any error are discarded.
 */
package com.zenrotra.cjmcommonsdk.request;

import android.content.Context;

import com.zenrotra.cjmcommonsdk.http.HttpRequest;
import com.zenrotra.cjmcommonsdk.http.ParamsBuild;
import com.zenrotra.cjmcommonsdk.itf.OnHttpRequestListener;
import com.zenrotra.cjmcommonsdk.itf.OnHttpResponseListener;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.DeviceUtils;

import java.util.Timer;

public class UploadLoadAdFailRequest extends BaseRequest {
    private Timer timer;

    public UploadLoadAdFailRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getUrl() {
        return "/commonsdk/downFail";
    }

    /**
     * For example, loadAdFail(3, null) sends type=3 together with bid, marker and mac; nothing is
     * sent when the game id is empty.
     */
    public void loadAdFail(int type, OnHttpResponseListener listener) {
        if (CommonUtils.getGameId(context).isEmpty()) {
            return;
        }

        ParamsBuild paramsBuild = ParamsBuild.build();
        paramsBuild.put("type", "" + type);
        requestMethod(paramsBuild, listener);
    }

    /**
     * The game id check is repeated here because requestMethod is public and can be called
     * directly, without going through loadAdFail.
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
