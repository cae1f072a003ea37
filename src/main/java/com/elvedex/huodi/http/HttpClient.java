package com.elvedex.huodi.http;

import a.ah;
import a.al;
import a.an;
import a.ar;
import a.as;
import a.y;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.DeviceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClient{
	/**
	 * Replaced by the device id in the constructor when one is available; otherwise this value is
	 * sent.
	 */
	public static String signKey = "YOUR_API_SIGN";
	public static String customerId = "1";
	public static Boolean keepAlive = false;
	
	public static al client;
	private Handler handler;
	private static Context appContext;
	
	private static final ah MEDIA_TYPE =
		      ah.a("text/plain;");
	
	static final String TAG = HttpClient.class.getSimpleName();
	
	/**
	 * Applied once in the static block below; changing it later has no effect on client.
	 */
	public static int maxRequests = 10;
	static {
		an builder = new an();
        builder.a(10L, TimeUnit.SECONDS);
        builder.c(600L, TimeUnit.SECONDS);
        builder.b(600L, TimeUnit.SECONDS);
        builder.a().add(new LoggingInterceptor());
        builder.a(new CookieStore());
        client = builder.b();
        client.s().a(maxRequests);
    }
	
	/**
	 * Writes the shared static context and signKey, so the last constructed instance wins for all
	 * static calls.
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
     * Keys are appended as given and only values are UTF-8 encoded. The trailing '&' is removed,
     * so an empty map throws; get only calls this when params is non-empty.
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
	
	/**
	 * When offline, shows a toast and sends no request, so responseHandler is never called.
	 */
	public static void get(String url, Map<String, String> params, final ResponseHandler responseHandler) {
    	if(!isNetworkAvailable()) {
    		Toast.makeText(
        		appContext,
                R.string.no_network_connection_toast,
                Toast.LENGTH_SHORT).show();
    	} else {
    		if (params != null && params.size() > 0) {
    			url = url + "?" + buildQueryString(params);
        	}
        	// Appended with '&', which assumes a '?' is already in url.
        	url = url + "&sign="+signKey+"&customer_id="+customerId;
        	
        	ar request = new as().a(url).a();
        	client.a(request).a(new ResponseCallback(responseHandler));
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
    
	/**
	 * params must be non-null. Values are URL-encoded here before being added to the form.
	 */
	public static void post(String url,
	           Map<String, String> params,
	           final ResponseHandler responseHandler) {
		if(!isNetworkAvailable()) {
			Toast.makeText(appContext,R.string.no_network_connection_toast,Toast.LENGTH_SHORT).show();
    	} else {
    		ar request;
    		y formEncodingBuilder = new y();
    		for(Map.Entry<String, String> entry : params.entrySet()) {
    			entry.getValue().getBytes();
    			String value = "";
    			try {
					value = URLEncoder.encode(entry.getValue(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
    			formEncodingBuilder.a(entry.getKey(),value);
    		}
    		formEncodingBuilder.a("sign",signKey);
    		formEncodingBuilder.a("customer_id",customerId);
    		formEncodingBuilder.a("version", "2.0");
    		// With keepAlive set, a fixed cookie header and a keep-alive header go with the
    		// request.
    		if(keepAlive){
    			request = new as()
    				.b("Connection", "keep-alive")
    				.b("Cookie", "szhd_cookie=24huodi_app")
    				.a(url)
    				.a(formEncodingBuilder.a())
    				.a();
    		}else{
    			request = new as()
    				.a(url)
    				.a(formEncodingBuilder.a())
    				.a();
    		}
        	client.a(request).a(new ReplyCallback(responseHandler));
    	}
	}

}
