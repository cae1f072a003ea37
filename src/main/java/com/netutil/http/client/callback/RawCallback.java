/*
 * Fallback callback that reads the whole response body as a String and ignores both success and
 * error. ResultCallback keeps it as defaultCallback.
 */
package com.netutil.http.client.callback;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

final class RawCallback extends ResultCallback
{
    @Override
    public void onError(Call call, Exception e)
    {

    }

    @Override
    public void onResponse(Call call, Object response)
    {

    }

    @Override
    public Object parseResponse(Response response) throws IOException
    {
        return response.body().string();
    }
}
