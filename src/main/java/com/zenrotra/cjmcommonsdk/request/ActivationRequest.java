/*
 * Sends the SDK's activation report. requestMethod gathers device, app and network details
 * together with the game id and a first-activation flag, then posts them form-encoded to the init
 * path through HttpRequest. The raw response body goes to the listener, and after a success the
 * stored flag is cleared, so later reports say they are not the first.
 */
package com.zenrotra.cjmcommonsdk.request;

import android.content.Context;

import com.zenrotra.cjmcommonsdk.http.HttpRequest;
import com.zenrotra.cjmcommonsdk.http.ParamsBuild;
import com.zenrotra.cjmcommonsdk.itf.OnHttpRequestListener;
import com.zenrotra.cjmcommonsdk.itf.OnHttpResponseListener;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.DeviceUtils;
import com.zenrotra.cjmcommonsdk.utils.ShareUtils;

public class ActivationRequest extends BaseRequest {

    public ActivationRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getUrl() {
        return "/commonsdk/init";
    }

    /**
     * The paramsBuild argument is ignored and a fresh parameter set is built instead. When the
     * game id is empty, nothing is sent and the listener is never called.
     */
    @Override
    public void requestMethod(ParamsBuild paramsBuild, final OnHttpResponseListener listener) {
        if (CommonUtils.getGameId(context).isEmpty()) {
            return;
        }

        ParamsBuild params = ParamsBuild.build();
        params.put("device_type", DeviceUtils.getDeviceModel());
        params.put("device_resolution", DeviceUtils.getDisplayInfomation(context));
        params.put("system_type", DeviceUtils.getOS());
        params.put("system_version", DeviceUtils.getAndroidVersion() + "");
        params.put("game_build", CommonUtils.getAppVersionCode(context) + "");
        params.put("game_version", CommonUtils.getAppVersionName(context));
        params.put("network_type", CommonUtils.getNetworkType(context));
        params.put("sdk_version", "v2.01.19");
        // Sends "1" until a report has succeeded once; a failed request leaves the stored flag
        // set, so the next attempt still sends "1".
        params.put("first", ShareUtils.isFirstActivate(context) ? "1" : "0");
        params.put("bid", CommonUtils.getGameId(context));
        params.put("marker", DeviceUtils.getDeviceId(context));
        params.put("mac", DeviceUtils.getMacAddress());

        HttpRequest httpRequest = new HttpRequest(context);
        httpRequest.setContentType("application/x-www-form-urlencoded");
        httpRequest.sendRequest(params, getUrl(), new OnHttpRequestListener() {
            @Override
            public void onError(String e) {
                if (listener != null) {
                    listener.onFail(e);
                }
            }

            @Override
            public void onSuccess(String requestCode, String jsonString) {
                if (listener != null) {
                    listener.onSuccess(jsonString);
                }
                // Cleared only after the listener has run, so a listener that reads the flag still
                // sees this report as the first.
                ShareUtils.setIsFirstActivate(context, false);
            }
        });
    }
}
