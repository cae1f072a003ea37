package com.netutil.http.client.upload;

/**
 * Called after each chunk is written. totalBytes is -1 when the length is unknown.
 */
public interface ProgressListener
{
    /**
     * @param currentBytes 当前上传字节
     * @param totalBytes   总字节
     */
    void onProgress(long currentBytes, long totalBytes);
}
