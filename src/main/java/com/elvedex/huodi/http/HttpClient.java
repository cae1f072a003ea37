/*
 * Sends GET and form POST requests through one static OkHttpClient shared by all callers. That
 * client logs each call, can send it to another server, and keeps cookies per host. Each request
 * carries the sign key and customer id, and its outcome reaches a ResponseHandler through a
 * callback. A constructor call must come first, because it stores the context that the network
 * check and the no-network toast use.
 */
package com.elvedex.huodi.http;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.DeviceUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClient{
	public static String signKey = "YOUR_API_SIGN";
	public static String customerId = "1";
	public static Boolean keepAlive = false;
	
	public static OkHttpClient client;
	private Handler handler;
	private static Context appContext;
	
	private static final MediaType MEDIA_TYPE =
		      MediaType.parse("text/plain;");
	
	static final String TAG = HttpClient.class.getSimpleName();
	
	/**
	 * The static initializer reads this once, so changing it later leaves the dispatcher's limit
	 * as it was.
	 */
	public static int maxRequests = 10;

	/** The server setting: with system property huodi.server set, every request goes to that base URL, path and query kept. */
	public static final Interceptor SERVER_SETTING = chain -> {
		Request request = chain.request();
		String server = System.getProperty("huodi.server");
		// Application interceptors run in the order they were added, so LoggingInterceptor logs
		// the URL from before this rewrite. Only the scheme, host and port come from the property:
		// a request for /x?y=1 keeps /x?y=1 on the new server. HttpUrl.get throws if the property
		// value is malformed.
		if (!TextUtils.isEmpty(server)) {
			HttpUrl base = HttpUrl.get(server);
			request = request.newBuilder().url(request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
		}
		return chain.proceed(request);
	};

	static {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A connection attempt gives up after 10 seconds, while each read or write may wait up to
        // 600 seconds.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(600L, TimeUnit.SECONDS);
        builder.readTimeout(600L, TimeUnit.SECONDS);
        builder.interceptors().add(new LoggingInterceptor());
        builder.interceptors().add(SERVER_SETTING);
        builder.cookieJar(new CookieStore());
        client = builder.build();
        client.dispatcher().setMaxRequests(maxRequests);
    }
	
	/**
	 * These fields are static, so each construction replaces the context and sign key for all
	 * later requests. The device id becomes the sign key unless it is empty or the literal text
	 * null.
	 */
	public HttpClient(Context context) {
		appContext = context;
		String udid = DeviceUtil.getDeviceId(context);
		// 设备号可用时用作签名
		if(!TextUtils.isEmpty(udid) && !udid.equals("null")){
			signKey = udid;
		}
		handler = new Handler(context.getMainLooper());
    }

    /**
     * Keys are added as they are and values are URL-encoded as UTF-8, so {a="1 2"} gives "a=1+2".
     * The loop leaves a trailing & that deleteCharAt removes. get calls this only with a non-empty
     * map.
     */
    public static String buildQueryString(Map<String, String> params) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(entry.getKey());
                encodedParams.append("=");
                encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                encodedParams.append("&");
            }
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
        }
        encodedParams.deleteCharAt(encodedParams.length() - 1);
        return encodedParams.toString();
    }
	
	public static void get(String url, Map<String, String> params, final ResponseHandler responseHandler) {
    	// With no network, only the toast is shown and the response handler is never called; post
    	// behaves the same way.
    	if(!isNetworkAvailable()) {
    		Toast.makeText(
        		appContext,
                R.string.no_network_connection_toast,
                Toast.LENGTH_SHORT).show();
    	} else {
    		if (params != null && params.size() > 0) {
    			url = url + "?" + buildQueryString(params);
        	}
        	url = url + "&sign="+signKey+"&customer_id="+customerId;
        	
        	Request request = new Request.Builder().url(url).build();
        	client.newCall(request).enqueue(new ResponseCallback(responseHandler));
        }
	}

    /**
	 * 检查网络可用性
	 */
	public static boolean isNetworkAvailable() {
		boolean enable = false;
		try {
			ConnectivityManager manager = (ConnectivityManager) appContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null && info.isAvailable() && info.isConnected()) {
				enable = true;
			}
		} catch (Exception e) {
			Log.v("ConnectivityManager", e.getMessage());
		}
		return enable;
	}
    
	public static void post(String url,
	           Map<String, String> params,
	           final ResponseHandler responseHandler) {
		if(!isNetworkAvailable()) {
			Toast.makeText(appContext,R.string.no_network_connection_toast,Toast.LENGTH_SHORT).show();
    	} else {
    		Request request;
    		FormBody.Builder formEncodingBuilder = new FormBody.Builder();
    		for(Map.Entry<String, String> entry : params.entrySet()) {
    			entry.getValue().getBytes();
    			String value = "";
    			try {
					value = URLEncoder.encode(entry.getValue(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
    			formEncodingBuilder.add(entry.getKey(),value);
    		}
    		// Every POST body ends with sign, customer_id and version 2.0, after the caller's
    		// fields.
    		formEncodingBuilder.add("sign",signKey);
    		formEncodingBuilder.add("customer_id",customerId);
    		formEncodingBuilder.add("version", "2.0");
    		// When keepAlive is set, the request also carries an explicit keep-alive Connection
    		// header and a fixed Cookie header.
    		if(keepAlive){
    			request = new Request.Builder()
    				.header("Connection", "keep-alive")
    				.header("Cookie", "szhd_cookie=24huodi_app")
    				.url(url)
    				.post(formEncodingBuilder.build())
    				.build();
    		}else{
    			request = new Request.Builder()
    				.url(url)
    				.post(formEncodingBuilder.build())
    				.build();
    		}
        	client.newCall(request).enqueue(new ReplyCallback(responseHandler));
    	}
	}

	/** The loopj-style handlers of the password popups, answered through post above. */
	public static void post(String url, Map<String, String> params, final TextHttpResponseHandler textHandler) {
		// The wrapper ResponseHandler is built on the calling thread, so the text handler runs on
		// that thread's Looper when it has one. Success passes null headers, failure passes status
		// 0 with null headers and body, and onFinish follows either.
		post(url, params, new ResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String responseBody) {
				textHandler.onSuccess(statusCode, null, responseBody);
				textHandler.onFinish();
			}

			@Override
			public void onFailure(Request request, IOException e) {
				textHandler.onFailure(0, null, (String) null, e);
				textHandler.onFinish();
			}
		});
	}

}
