package com.c.a.a.upload;

import a.al;
import a.ar;
import a.g;

import com.netutil.http.client.HttpManager;
import com.c.a.a.callback.ResultCallback;

import java.util.concurrent.TimeUnit;

public class RequestCall
{
    private RequestBuilder requestBuilder;
    private g call;
    private long readTimeout;
    private long writeTimeout;
    private long connectTimeout;
    private ar response;
    private al timeoutClient;

    public RequestCall(RequestBuilder requestBuilder)
    {
        this.requestBuilder = requestBuilder;
    }

    private ar buildOkHttpRequest(ResultCallback callback)
    {
        return requestBuilder.generateRequest(callback);
    }

    public g getCall() {
        return call;
    }

    /***
     * time out
     * default 10s
     */
    public g buildCall(ResultCallback callback)
    {
        response = buildOkHttpRequest(callback);
        if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0)
        {
            connectTimeout = (connectTimeout > 0 ? connectTimeout : 10 * 1000);
            readTimeout = (readTimeout > 0 ? readTimeout : 10 * 1000);
            writeTimeout = (writeTimeout > 0 ? writeTimeout : 10 * 1000);

            timeoutClient = HttpManager.getInstance().getClient().x()
                    .b(readTimeout, TimeUnit.MILLISECONDS)
                    .c(writeTimeout, TimeUnit.MILLISECONDS)
                    .a(connectTimeout, TimeUnit.MILLISECONDS)
                    .b();

            call = timeoutClient.a(response);
        }
        else
        {
            call = HttpManager.getInstance().getClient().a(response);
        }
        return call;
    }

    public void enqueue(ResultCallback callback) {
        buildCall(callback);
        if (callback != null)
            callback.onBeforeRequest(response);
        HttpManager.getInstance().execute(this, callback);
    }
}
