/*
 * Holds one RequestBuilder and turns it into an OkHttp Call once a callback is known. buildCall
 * generates the request and then uses either HttpManager's shared client or a copy of it with
 * custom timeouts. enqueue builds the call, passes the request to the callback's onBeforeRequest
 * and hands itself to HttpManager.execute. getCall returns null until buildCall has run.
 */
package com.netutil.http.client.upload;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.netutil.http.client.HttpManager;
import com.netutil.http.client.callback.ResultCallback;

import java.util.concurrent.TimeUnit;

public class RequestCall
{
    private RequestBuilder requestBuilder;
    private Call call;
    private long readTimeout;
    private long writeTimeout;
    private long connectTimeout;
    private Request response;
    private OkHttpClient timeoutClient;

    public RequestCall(RequestBuilder requestBuilder)
    {
        this.requestBuilder = requestBuilder;
    }

    private Request buildOkHttpRequest(ResultCallback callback)
    {
        return requestBuilder.generateRequest(callback);
    }

    public Call getCall() {
        return call;
    }

    /***
     * time out
     * default 10s
     */
    public Call buildCall(ResultCallback callback)
    {
        // Each call regenerates the request, so the body and its progress wrapper belong to this
        // callback.
        response = buildOkHttpRequest(callback);
        // Once any timeout is set, the unset ones default to 10000 ms: a read timeout of 30000
        // alone gives connect 10000, read 30000 and write 10000. With none set, the shared
        // client's own timeouts apply.
        if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0)
        {
            connectTimeout = (connectTimeout > 0 ? connectTimeout : 10 * 1000);
            readTimeout = (readTimeout > 0 ? readTimeout : 10 * 1000);
            writeTimeout = (writeTimeout > 0 ? writeTimeout : 10 * 1000);

            // newBuilder keeps the shared client's connection pool and dispatcher and overrides
            // only the timeouts.
            timeoutClient = HttpManager.getInstance().getClient().newBuilder()
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .build();

            call = timeoutClient.newCall(response);
        }
        else
        {
            call = HttpManager.getInstance().getClient().newCall(response);
        }
        return call;
    }

    public void enqueue(ResultCallback callback) {
        buildCall(callback);
        // A null callback skips onBeforeRequest, and its body was built without the progress
        // wrapper.
        if (callback != null)
            callback.onBeforeRequest(response);
        HttpManager.getInstance().execute(this, callback);
    }
}
