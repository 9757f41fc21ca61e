package com.zenrotra.cjmcommonsdk.itf;

/**
 * Raw result of an HTTP request: the status code and the body, or why it failed.
 */
public interface OnHttpRequestListener {
    void onError(String e);

    void onSuccess(String requestCode, String jsonString);
}
