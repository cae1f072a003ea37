package com.c.a.a.upload;

import a.ab;
import a.ar;
import a.as;
import a.at;

import com.c.a.a.callback.ResultCallback;
import com.netutil.http.client.utils.Utils;

import java.util.Map;

public abstract class RequestBuilder
{
    protected as client = new as();
    protected String url;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected Object tag;

    protected RequestBuilder(String url, Object tag, Map<String, String> params, Map<String, String> headers)
    {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;

        if (url == null)
        {
            Utils.illegalArgument("url can not be null.");
        }

        initRequest();
    }

    private void initRequest()
    {
        client.a( url ).a( tag );
        addParams();
    }

    protected abstract ar createRequest(at requestBody);

    protected abstract at buildRequestBody();

    protected at wrapRequestBody(at requestBody, final ResultCallback callback )
    {
        return requestBody;
    }

    public RequestCall build()
    {
       return new RequestCall(this);
    }

    // adds the request headers
    protected void addParams()
    {
        if ( headers == null || headers.isEmpty() )
            return;
        ab builder = new ab();
        for ( String key : headers.keySet() )
        {
            builder.a( key, headers.get( key ) );
        }
        client.a( builder.a() );
    }

    public ar generateRequest(ResultCallback callback)
    {
        return createRequest(wrapRequestBody(buildRequestBody(), callback));
    }
}
