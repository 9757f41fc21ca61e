/*
 * Events of one file download: start, byte progress, the saved file, or an error text.
 */
package com.zenrotra.cjmcommonsdk.itf;

import java.io.File;

public interface OnDownLoadTaskListener {
    void onStart();

    void onLoading(long fileLen, long currCount);

    void onSuccess(File file);

    void onFailure(String error);
}
