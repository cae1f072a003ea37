package com.c.a.a.callback;

import a.aw;
import a.g;

import java.io.IOException;

final class RawCallback extends ResultCallback
{
    @Override
    public void onError(g call, Exception e)
    {

    }

    @Override
    public void onResponse(g call, Object response)
    {

    }

    @Override
    public Object parseResponse(aw response) throws IOException
    {
        return response.e().e();
    }
}
