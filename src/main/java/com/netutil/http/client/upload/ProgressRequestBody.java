/*
 * Request body wrapper that sends its delegate's bytes through a CountingSink so a
 * ProgressListener sees each chunk. Content type and length come from the delegate.
 */
package com.netutil.http.client.upload;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody
{
    protected RequestBody requestBody;
    protected ProgressListener listener;
    protected CountingSink countingSink;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener)
    {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType()
    {
        return requestBody.contentType();
    }

    @Override
    public long contentLength()
    {
        // A length that cannot be read is reported as -1, OkHttp's marker for an unknown length.
        long contentLength = -1;
        try
        {
            contentLength = requestBody.contentLength();
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        return contentLength;
    }

    @Override
    public void writeTo( BufferedSink sink ) throws IOException
    {
        // A fresh CountingSink per writeTo starts the count at zero, so a repeated upload reports
        // from the beginning again. The flush pushes the last buffered bytes through the counter
        // before returning, so they are counted too.
        countingSink = new CountingSink( this, sink );
        BufferedSink bufferedSink = Okio.buffer( countingSink );
        requestBody.writeTo( bufferedSink );
        bufferedSink.flush();
    }
}
