package com.zenrotra.cjmcommonsdk.img;

import android.os.AsyncTask;

/**
 * A download task that runs beside others on the shared thread pool.
 */
public abstract class DownloadMultiTask extends AsyncTask<Object, Object, Object> {

    public void executeDependSDK() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
