/*
 * Listener that moves upload progress from the writing thread onto HttpManager's handler. It posts
 * one ProgressUpdate per write, so the callback's onProgress runs on that handler.
 */
package com.netutil.http.client.upload;

import com.netutil.http.client.HttpManager;
import com.netutil.http.client.callback.ResultCallback;

class ProgressBridge implements ProgressListener
{
    final ResultCallback callback;
    final MultipartRequestBuilder owner;

    ProgressBridge(MultipartRequestBuilder owner, ResultCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    public void onProgress(long currentBytes, long totalBytes)
    {
        HttpManager.getInstance().getHandler().post(new ProgressUpdate(this, currentBytes, totalBytes));
    }
}
