/*
 * Runnable that gives the callback the uploaded share of the body as a fraction.
 */
package com.netutil.http.client.upload;

class ProgressUpdate implements Runnable
{
    final long bytesDone;
    final long totalBytes;
    final ProgressBridge parent;

    ProgressUpdate(ProgressBridge parent, long bytesDone, long totalBytes)
    {
        this.parent = parent;
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    public void run()
    {
        // Float arithmetic avoids integer division: 500 of 2000 bytes gives 0.25 rather than 0.
        parent.callback.onProgress(bytesDone * 1.0f / totalBytes);
    }
}
