/*
 * Stand-in for com.netutil.http.client.HttpManager (published nowhere): the upload helpers of
 * its package run their calls through its okhttp3 client, and their results come back on the
 * main thread.
 */
package com.netutil.http.client;

import android.os.Handler;
import android.os.Looper;

import com.netutil.http.client.callback.ResultCallback;
import com.netutil.http.client.upload.RequestCall;
import com.elvedex.huodi.http.HttpClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpManager {

    private static HttpManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HttpClient.SERVER_SETTING).build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public Handler getHandler() {
        return handler;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void execute(RequestCall requestCall, ResultCallback callback) {
        final ResultCallback result = callback != null ? callback : ResultCallback.defaultCallback;
        requestCall.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> result.onError(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Object body = result.parseResponse(response);
                    handler.post(() -> result.onResponse(call, body));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
