package com.elvedex.huodi.http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Forwards results to responseHandler, which decides which thread delivers them.
 */
final class ResponseCallback implements Callback {
	final ResponseHandler responseHandler;
	
	ResponseCallback(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
	
	@Override
	public void onFailure(Call call, IOException e) {
		// The request from call.request() is passed along so onFailure can tell which request failed.
		this.responseHandler.sendFailureMessage(call.request(),e);
	}

	@Override
	public void onResponse(Call call, Response response) {
		this.responseHandler.sendSuccessMessage(response);
	}

}
