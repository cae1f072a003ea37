package com.elvedex.huodi.http;

import a.aw;
import a.g;
import a.h;

import java.io.IOException;

/**
 * Behaves the same as ResponseCallback and is used by post.
 */
final class ReplyCallback implements h {
	final ResponseHandler responseHandler;
	
	ReplyCallback(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

	@Override
     public void onFailure(g call, IOException e) {
         this.responseHandler.sendFailureMessage(call.a(), e);
     }

	@Override
     public void onResponse(g call, aw response) {
         this.responseHandler.sendSuccessMessage(response);
     }
}
