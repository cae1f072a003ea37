/*
 * OkHttp callback used by post that forwards failures, together with the failed request, and every
 * response, whatever its status code, to the ResponseHandler's send methods.
 */
package com.elvedex.huodi.http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

final class ReplyCallback implements Callback {
	final ResponseHandler responseHandler;
	
	ReplyCallback(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

	@Override
     public void onFailure(Call call, IOException e) {
         this.responseHandler.sendFailureMessage(call.request(), e);
     }

	@Override
     public void onResponse(Call call, Response response) {
         this.responseHandler.sendSuccessMessage(response);
     }
}
