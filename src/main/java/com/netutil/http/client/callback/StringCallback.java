/*
 * Callback whose parsed result is the response body read fully as a String. Subclasses implement
 * onResponse and onError and may override readString.
 */
package com.netutil.http.client.callback;

import okhttp3.Response;

import java.io.IOException;

public abstract class StringCallback extends ResultCallback<String>
{
    @Override
    public String parseResponse(Response response) throws IOException
    {
        return readString( response );
    }

    public String readString( Response response ) throws IOException
    {
        return response.body().string();
    }
}
