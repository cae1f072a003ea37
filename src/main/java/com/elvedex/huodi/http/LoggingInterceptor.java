package com.elvedex.huodi.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.util.Log;

import java.io.IOException;

/**
 * Logs before and after calling chain.proceed(request). The time is in milliseconds: a 2,500,000 ns gap
 * prints as 2.5ms.
 */
class LoggingInterceptor implements Interceptor {
	@Override 
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		
		long t1 = System.nanoTime();
		Log.i(HttpClient.TAG, String.format("Sending request %s on %s%n%s",
		      request.url(), chain.connection(), request.headers()));
		
		// Exceptions from this call propagate, and no response line is logged.
		Response response = chain.proceed(request);
		
		long t2 = System.nanoTime();
		Log.i(HttpClient.TAG, String.format("Received response for %s in %.1fms%n%s",
		      response.request().url(), (t2 - t1) / 1e6d, response.headers()));
		
		return response;
	}
}
