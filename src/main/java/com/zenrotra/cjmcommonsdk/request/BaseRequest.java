package com.zenrotra.cjmcommonsdk.request;

import android.content.Context;

import com.zenrotra.cjmcommonsdk.http.ParamsBuild;
import com.zenrotra.cjmcommonsdk.itf.OnHttpResponseListener;

/**
 * A request to the SDK's server: its path and how it is sent.
 */
public abstract class BaseRequest {
    protected Context context;

    public abstract String getUrl();

    public abstract void requestMethod(ParamsBuild paramsBuild, OnHttpResponseListener listener);
}
