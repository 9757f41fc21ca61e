/*
 * Downloads a URL into a local file and reports start, progress, failure and success to an
 * OnDownLoadTaskListener. startDownLoad creates a Handler on the calling thread. Its task body
 * calls onStart and then downloadToStream, which opens the file and the connection and, on HTTP
 * 200, passes both streams to streamToFile to copy in 4 KiB chunks. Progress, failure and success
 * are all posted through that one Handler, while onStart runs directly inside the task.
 */
package com.zenrotra.cjmcommonsdk.img;

import android.os.Handler;

import com.zenrotra.cjmcommonsdk.itf.OnDownLoadTaskListener;
import com.zenrotra.cjmcommonsdk.utils.MyLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class DownloadHepler {

    /**
     * Posts to the handler's thread rather than calling the listener directly; errorString is null
     * when the caught exception carries no message.
     */
    private static void callbackOnFail(final OnDownLoadTaskListener listener, Handler handler, final String errorString) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(errorString);
            }
        });
    }

    /**
     * fileLen comes from getContentLength, which is -1 when the server sends no length; currCount
     * is the running byte total.
     */
    private static void callbackOnLoading(final OnDownLoadTaskListener listener, Handler handler, final long fileLen, final long currCount) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoading(fileLen, currCount);
            }
        });
    }

    private static void callbackOnSuccess(final File targetFile, final OnDownLoadTaskListener listener, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(targetFile);
            }
        });
    }

    public static void downloadToStream(String uri, File targetFile, OnDownLoadTaskListener listener, Handler handler) {
        // A null listener returns here, before the file or the connection is touched.
        if (listener == null) {
            return;
        }
        URL url;
        OutputStream fileOut = null;
        HttpURLConnection conn = null;
        try {
            url = new URL(uri);
            // The target file is created or truncated before the connection opens, so a non-200
            // status or a connect failure still leaves an empty file behind.
            fileOut = new FileOutputStream(targetFile);
            conn = (HttpURLConnection) url.openConnection();
            // A connect taking over 20 s, or a wait for the status over 10 s, throws into the
            // catch below and is reported through onFailure.
            conn.setConnectTimeout(20 * 1000);
            conn.setReadTimeout(10 * 1000);
            int code = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == code) {
                BufferedInputStream dataIn = new BufferedInputStream(conn.getInputStream());
                long fileLen = conn.getContentLength();
                streamToFile(fileOut, dataIn, targetFile,fileLen,listener,handler);
            } else {
                MyLog.hsgLog().i("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25\uff0ccode = " + code);
                callbackOnFail(listener,handler,"\u8fde\u63a5\u5931\u8d25\uff1bcode = " + code);
            }
        } catch (Exception e) {
            MyLog.hsgLog().i("\u670d\u52a1\u5668\u8fde\u63a5\u5f02\u5e38\uff0cexception = " + e.getMessage());
            callbackOnFail(listener,handler,e.getMessage());
        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Releases the response stream and its socket, whatever the status or error.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static void startDownLoad(final String uri, final File targetFile, final OnDownLoadTaskListener listener){
        // The no-argument Handler binds to the calling thread's Looper, so startDownLoad must be
        // called on a thread that has one, such as the main thread.
        final Handler handler = new Handler();
        new DownloadMultiTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                listener.onStart();
                downloadToStream(uri,targetFile,listener,handler);
                return null;
            }

        }.executeDependSDK();
    }

    /**
     * Each chunk posts one onLoading with the running total; e.g. a 10000-byte body read in full
     * 4096-byte chunks posts 4096, 8192 and 10000. An IOException posts onFailure and returns
     * before success.
     */
    private static void streamToFile(OutputStream fileOut, BufferedInputStream dataIn, File targetFile, long fileLen, OnDownLoadTaskListener listener, Handler handler) {
        byte[] temp = new byte[1024 * 4];
        int len;
        long currCount = 0;
        BufferedOutputStream dataOut = new BufferedOutputStream(fileOut);
        try {
            while ((len = dataIn.read(temp)) != -1) {
                dataOut.write(temp, 0, len);
                currCount += len;
                callbackOnLoading(listener,handler,fileLen,currCount);
            }
            // Flushes the buffered wrapper before success is posted; the file stream underneath is
            // closed afterward in downloadToStream's finally.
            dataOut.flush();
            if (dataIn != null) {
                dataIn.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            MyLog.hsgLog().i("\u5199\u5165\u5f02\u5e38\uff0cexception = " + e.getMessage());
            callbackOnFail(listener, handler, e.getMessage());
            return;
        }
        callbackOnSuccess(targetFile,listener,handler);
    }
}
