/*
 * The field contentType is read by the worker thread when the request runs, so it has to be set
 * before sendRequest. encode builds the body from the params in their insertion order, and each
 * listener call goes through post, which moves it onto the main thread.
 */
package com.zenrotra.cjmcommonsdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenrotra.cjmcommonsdk.itf.OnHttpRequestListener;
import com.zenrotra.cjmcommonsdk.utils.CommonUtils;
import com.zenrotra.cjmcommonsdk.utils.MyLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts form fields to the server named by the manifest's CJMCOMMON_HOST, on PollingStateMachine's
 * threads; the listener hears the result on the main thread, and only status 200 is a success.
 */
public class HttpRequest {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String contentType;

    public HttpRequest(Context context) {
        this.context = context;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void sendRequest(final ParamsBuild params, final String path, final OnHttpRequestListener listener) {
        // Plain concatenation: the path needs its own leading slash if the host has no trailing
        // one, and a missing host meta-data leaves only the path.
        final String url = CommonUtils.getMetaDataString(context, "CJMCOMMON_HOST") + path;
        PollingStateMachine.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // 20-second limits on connecting and on each read; hitting one throws and ends
                    // in onError.
                    conn.setConnectTimeout(20 * 1000);
                    conn.setReadTimeout(20 * 1000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", contentType);
                    OutputStream out = conn.getOutputStream();
                    // Body bytes are UTF-8, and the stream is closed before getResponseCode
                    // completes the request.
                    out.write(encode(params).getBytes("UTF-8"));
                    out.close();
                    final int code = conn.getResponseCode();
                    // Any status but 200, even another 2xx, is an error such as "code = 404", and
                    // the body is not read.
                    if (code != HttpURLConnection.HTTP_OK) {
                        post(listener, null, "code = " + code);
                        return;
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    // Reads in 4 KB chunks until the stream reports -1 at its end.
                    while ((len = in.read(buffer)) != -1) {
                        body.write(buffer, 0, len);
                    }
                    in.close();
                    // A success's requestCode is the status as text, so it is "200" here.
                    post(listener, "" + code, body.toString("UTF-8"));
                } catch (Exception e) {
                    MyLog.hsgLog().i("request " + url + " failed: " + e);
                    // Any failure, including a malformed URL or a timeout, becomes onError with
                    // the exception's text.
                    post(listener, null, e.toString());
                }
            }
        });
    }

    /**
     * Each key and value is URL-encoded with & between pairs: {"a":"1 2","b":"x&y"} gives
     * "a=1+2&b=x%26y"; a null value becomes the text "null", and empty params give an empty body.
     */
    private static String encode(ParamsBuild params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return form.toString();
    }

    /**
     * A null requestCode reports text as the error.
     */
    private void post(final OnHttpRequestListener listener, final String requestCode, final String text) {
        // Runs on the main thread after the current message; listener must not be null, since it
        // is called without a check.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (requestCode == null) {
                    listener.onError(text);
                } else {
                    listener.onSuccess(requestCode, text);
                }
            }
        });
    }
}
