/*
 * Builds POST requests from string parameters and optional files. buildRequestBody picks a
 * multipart form when at least one file is given and a URL-encoded form otherwise. wrapRequestBody
 * adds upload progress when a callback exists, and createRequest attaches the body as POST to the
 * builder prepared by RequestBuilder.
 */
package com.netutil.http.client.upload;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.netutil.http.client.callback.ResultCallback;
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
        // Guesses the MIME type from the file name's extension, so "photo.png" gives image/png; an
        // unrecognized extension falls back to application/octet-stream.
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(f);

        if (contentTypeFor == null)
        {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    private void addParamsToMultipart(MultipartBody.Builder builder)
    {
        if (params != null && !params.isEmpty())
        {
            for (String key : params.keySet())
            {
                // Each parameter becomes a plain form-data part with no content type. Parts follow
                // the map's iteration order, which a HashMap does not fix.
                builder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                        RequestBody.create(null, params.get(key)));
            }
        }
    }

    private void addParamsToForm(FormBody.Builder builder)
    {
        // A null params map yields an empty form body rather than an error.
        if (params != null)
        {
            for (String key : params.keySet())
            {
                builder.add(key, params.get(key));
            }
        }
    }

    protected Request createRequest(RequestBody requestBody)
    {
        return client.post(requestBody).build();
    }

    protected RequestBody buildRequestBody()
    {
        RequestBody body;

        // A null or empty file list falls through to the URL-encoded form, so calls without files
        // send ordinary key=value bodies.
        if ( files != null && !files.isEmpty() )
        {
            MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

            // 设置类型
            requestBuilder.setType(MultipartBody.FORM);

            addParamsToMultipart(requestBuilder);

            // 文件
            RequestBody fileBody;
            for (int i = 0; i < files.size(); i++)
            {
                FileInput fileInput = files.get(i);
                // The part's file name comes from fileInput.filename, which also decides its
                // content type; the name of the file on disk is not used.
                fileBody = RequestBody.create( MediaType.parse(getContentType( fileInput.filename )), fileInput.file);
                requestBuilder.addFormDataPart( fileInput.key, fileInput.filename, fileBody);
            }

            body = requestBuilder.build();
        }
        else
        {
            FormBody.Builder builder = new FormBody.Builder();
            addParamsToForm( builder );

            body = builder.build();
        }

        return body;
    }

    protected RequestBody wrapRequestBody(RequestBody requestBody, final ResultCallback callback)
    {
        // Without a callback nothing needs progress, so the body is sent unwrapped.
        if (callback != null)
        {
            return new ProgressRequestBody(requestBody, new ProgressBridge(this, callback));
        }
        return requestBody;
    }
}
