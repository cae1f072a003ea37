/*
 * Base for request callbacks: parseResponse turns an OkHttp response into T, then onResponse or
 * onError receives the outcome, with optional hooks before the request and for upload progress.
 * The constructor records T from the subclass declaration, and a static RawCallback serves as the
 * default.
 */
package com.netutil.http.client.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResultCallback<T>
{
    protected Type responseType;
    public static ResultCallback defaultCallback;

    public ResultCallback()
    {
        // resolve T from the subclass's generic superclass
        Type type = this.getClass().getGenericSuperclass();

        // This works only for a class that directly extends ResultCallback with a concrete type
        // argument. A subclass of StringCallback sees StringCallback rather than a
        // ParameterizedType, so responseType stays null, as it does for the raw RawCallback.
        if (type instanceof ParameterizedType)
        {
            this.responseType = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
    }

    public void onBefore()
    {

    }

    public void onProgress(float progress)
    {

    }

    public void onBeforeRequest(Request request)
    {

    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(Call call, T response);

    public abstract T parseResponse(Response response) throws IOException;

    static
    {
        defaultCallback = new RawCallback();
    }
}
