/*
 * Sink wrapper that forwards each write and reports the running byte total, together with the
 * body's full length, to the owning ProgressRequestBody's listener.
 */
package com.netutil.http.client.upload;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class CountingSink extends ForwardingSink
{
    private long bytesWritten = 0;
    final ProgressRequestBody owner;

    public CountingSink( ProgressRequestBody owner, Sink delegate )
    {
        super( delegate );
        this.owner = owner;
    }

    @Override
    public void write( Buffer source, long byteCount ) throws IOException
    {
        // Bytes are counted only after the delegate accepts them, so a failed write is not
        // reported. Writes of 8192 then 4000 bytes report 8192 then 12192.
        super.write( source, byteCount );
        bytesWritten += byteCount;
        owner.listener.onProgress(bytesWritten, owner.contentLength());
    }
}
