/*
 * Stand-in for the post builder of com.netutil.http.client.HttpManager (published nowhere): a form
 * post with files, built by com.netutil.http.client.upload.MultipartRequestBuilder.
 */
package com.netutil.http.client;

import com.netutil.http.client.upload.MultipartRequestBuilder;
import com.netutil.http.client.upload.RequestCall;
import com.netutil.http.client.model.FileInput;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PostFormBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostFormBuilder addFile(String key, String filename, File file) {
        files.add(new FileInput(key, filename, file));
        return this;
    }

    public RequestCall build() {
        return new MultipartRequestBuilder(url, null, params, null, files).build();
    }
}
