package com.elvedex.huodi.http;

import a.af;
import a.ag;
import a.ar;
import a.aw;

import android.util.Log;

import java.io.IOException;

/**
 * Logs before and after calling chain.a(request). The time is in milliseconds: a 2,500,000 ns gap
 * prints as 2.5ms.
 */
class LoggingInterceptor implements af {
	@Override 
	public aw a(ag chain) throws IOException {
		ar request = chain.a();
		
		long t1 = System.nanoTime();
		Log.i(HttpClient.TAG, String.format("Sending request %s on %s%n%s",
		      request.a(), chain.b(), request.c()));
		
		// Exceptions from this call propagate, and no response line is logged.
		aw response = chain.a(request);
		
		long t2 = System.nanoTime();
		Log.i(HttpClient.TAG, String.format("Received response for %s in %.1fms%n%s",
		      response.a().a(), (t2 - t1) / 1e6d, response.d()));
		
		return response;
	}
}
