package com.c.a.a.upload;

import a.aa;
import a.ah;
import a.ai;
import a.aj;
import a.ar;
import a.at;
import a.y;

import com.c.a.a.callback.ResultCallback;
import com.netutil.http.client.model.FileInput;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class MultipartRequestBuilder extends RequestBuilder
{
    private List<FileInput> files;

    public MultipartRequestBuilder( String url, Object tag, Map<String, String> params, Map<String, String> headers, List<FileInput> files )
    {
        super( url, tag, params, headers );
        this.files = files;
    }

    private String getContentType(String f)
    {
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(f);

        if (contentTypeFor == null)
        {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    private void addParamsToMultipart(aj builder)
    {
        if (params != null && !params.isEmpty())
        {
            for (String key : params.keySet())
            {
                builder.a(
                        aa.a("Content-Disposition", "form-data; name=\"" + key + "\""),
                        at.a(null, params.get(key)));
            }
        }
    }

    private void addParamsToForm(y builder)
    {
        if (params != null)
        {
            for (String key : params.keySet())
            {
                builder.a(key, params.get(key));
            }
        }
    }

    protected ar createRequest(at requestBody)
    {
        return client.a(requestBody).a();
    }

    protected at buildRequestBody()
    {
        at body;

        if ( files != null && !files.isEmpty() )
        {
            aj requestBuilder = new aj();

            // 设置类型
            requestBuilder.a(ai.e);

            addParamsToMultipart(requestBuilder);

            // 文件
            at fileBody;
            for (int i = 0; i < files.size(); i++)
            {
                FileInput fileInput = files.get(i);
                fileBody = at.a( ah.a(getContentType( fileInput.filename )), fileInput.file);
                requestBuilder.a( fileInput.key, fileInput.filename, fileBody);
            }

            body = requestBuilder.a();
        }
        else
        {
            y builder = new y();
            addParamsToForm( builder );

            body = builder.a();
        }

        return body;
    }

    protected at wrapRequestBody(at requestBody, final ResultCallback callback)
    {
        if (callback != null)
        {
            return new ProgressRequestBody(requestBody, new ProgressBridge(this, callback));
        }
        return requestBody;
    }
}
