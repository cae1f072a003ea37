/*
 * Base for request builders. The constructor stores the url, tag, parameters and headers and
 * immediately applies url, tag and headers to an OkHttp Request.Builder. generateRequest then
 * builds the body, lets a subclass wrap it and turns it into the final Request, and build wraps
 * this builder in a RequestCall that performs that step later.
 */
package com.netutil.http.client.upload;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.netutil.http.client.callback.ResultCallback;
import com.netutil.http.client.utils.Utils;

import java.util.Map;

public abstract class RequestBuilder
{
    protected Request.Builder client = new Request.Builder();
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

        // This runs inside the constructor, before any subclass constructor assigns its own
        // fields, so an override of addParams must not rely on them. MultipartRequestBuilder, for
        // example, sets files only after this call.
        initRequest();
    }

    private void initRequest()
    {
        client.url( url ).tag( tag );
        addParams();
    }

    protected abstract Request createRequest(RequestBody requestBody);

    protected abstract RequestBody buildRequestBody();

    protected RequestBody wrapRequestBody(RequestBody requestBody, final ResultCallback callback )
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
        // With no headers the builder keeps its defaults; otherwise its whole header set is
        // replaced by these.
        if ( headers == null || headers.isEmpty() )
            return;
        Headers.Builder builder = new Headers.Builder();
        for ( String key : headers.keySet() )
        {
            builder.add( key, headers.get( key ) );
        }
        client.headers( builder.build() );
    }

    public Request generateRequest(ResultCallback callback)
    {
        // The order is fixed: the subclass builds the body, then it is optionally wrapped for
        // progress, then it is attached to the request.
        return createRequest(wrapRequestBody(buildRequestBody(), callback));
    }
}
