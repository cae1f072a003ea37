package com.c.a.a.callback;

import a.ar;
import a.aw;
import a.g;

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

    public void onBeforeRequest(ar request)
    {

    }

    public abstract void onError(g call, Exception e);

    public abstract void onResponse(g call, T response);

    public abstract T parseResponse(aw response) throws IOException;

    static
    {
        defaultCallback = new RawCallback();
    }
}
