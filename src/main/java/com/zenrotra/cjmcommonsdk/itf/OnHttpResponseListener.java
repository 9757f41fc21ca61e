package com.zenrotra.cjmcommonsdk.itf;

/**
 * Result of a request class, after it has read the server's answer.
 */
public interface OnHttpResponseListener {
    void onFail(String error);

    void onSuccess(Object json);
}
