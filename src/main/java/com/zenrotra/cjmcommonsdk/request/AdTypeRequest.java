/*
 * Asks the server which ad type to use for this game. requestMethod posts only the game id,
 * form-encoded, to the give path, then pulls the "need" field out of the JSON reply and passes
 * that string, not the whole body, to the listener. A request error, a value rejected by
 * checkNullMethod and unparsable JSON all end in onFail.
 */
package com.zenrotra.cjmcommonsdk.request;

import android.content.Context;

import com.zenrotra.cjmcommonsdk.http.HttpRequest;
import com.zenrotra.cjmcommonsdk.http.ParamsBuild;
import com.zenrotra.cjmcommonsdk.itf.OnHttpRequestListener;
import com.zenrotra.cjmcommonsdk.itf.OnHttpResponseListener;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTypeRequest extends BaseRequest {

    public AdTypeRequest(Context context) {
        this.context = context;
    }

    @Override
    public String getUrl() {
        return "/commonsdk/give";
    }

    /**
     * Returns without sending or calling the listener when the game id is empty; the paramsBuild
     * argument is never used.
     */
    @Override
    public void requestMethod(ParamsBuild paramsBuild, final OnHttpResponseListener listener) {
        if (CommonUtils.getGameId(context).isEmpty()) {
            return;
        }

        ParamsBuild params = ParamsBuild.build();
        params.put("bid", CommonUtils.getGameId(context));

        HttpRequest httpRequest = new HttpRequest(context);
        httpRequest.setContentType("application/x-www-form-urlencoded");
        httpRequest.sendRequest(params, getUrl(), new OnHttpRequestListener() {
            @Override
            public void onError(String e) {
                MyLog.hsgLog().i("获取广告类型失败："+e);
                if (listener != null) {
                    listener.onFail(e);
                }
            }

            @Override
            public void onSuccess(String requestCode, String jsonString) {
                MyLog.hsgLog().i("获取广告类型成功！"+jsonString);
                // With no listener the reply is only logged, not parsed.
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // optString yields an empty string when the key is missing. So a reply
                        // such as {"need":"2"} passes "2" on, while {} leaves the decision to
                        // checkNullMethod.
                        String need = jsonObject.optString("need");
                        if (CommonUtils.checkNullMethod(need)) {
                            listener.onSuccess(need);
                        } else {
                            listener.onFail("获取广告类型为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFail(e.getMessage());
                    }
                }
            }
        });
    }
}
