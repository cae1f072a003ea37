package com.c.a.a.callback;

import a.aw;

import java.io.IOException;

public abstract class StringCallback extends ResultCallback
{
    @Override
    public Object parseResponse(aw response) throws IOException
    {
        return readString( response );
    }

    public String readString( aw response ) throws IOException
    {
        return response.e().e();
    }
}
