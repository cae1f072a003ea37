package com.c.a.a.upload;

import a.ah;
import a.at;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

public class ProgressRequestBody extends at
{
    protected at requestBody;
    protected ProgressListener listener;
    protected CountingSink countingSink;

    public ProgressRequestBody(at requestBody, ProgressListener listener)
    {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public ah a()
    {
        return requestBody.a();
    }

    @Override
    public long b()
    {
        long contentLength = -1;
        try
        {
            contentLength = requestBody.b();
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        return contentLength;
    }

    @Override
    public void a( BufferedSink sink ) throws IOException
    {
        countingSink = new CountingSink( this, sink );
        BufferedSink bufferedSink = Okio.buffer( countingSink );
        requestBody.a( bufferedSink );
        bufferedSink.flush();
    }
}
