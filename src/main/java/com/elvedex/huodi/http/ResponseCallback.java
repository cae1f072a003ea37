package com.elvedex.huodi.http;

import a.aw;
import a.g;
import a.h;

import java.io.IOException;

/**
 * Forwards results to responseHandler, which decides which thread delivers them.
 */
final class ResponseCallback implements h {
	final ResponseHandler responseHandler;
	
	ResponseCallback(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
	
	@Override
	public void onFailure(g call, IOException e) {
		// The request from call.a() is passed along so onFailure can tell which request failed.
		this.responseHandler.sendFailureMessage(call.a(),e);
	}

	@Override
	public void onResponse(g call, aw response) {
		this.responseHandler.sendSuccessMessage(response);
	}

}
