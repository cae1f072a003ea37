/*
 * Handler bound to the Looper of the thread that constructs it, passing each message back to its
 * ResponseHandler.
 */
package com.elvedex.huodi.http;

import android.os.Handler;
import android.os.Message;

class MainThreadHandler extends Handler {
	final ResponseHandler responseHandler;

	MainThreadHandler(ResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void handleMessage(Message message) {
		this.responseHandler.handleMessage(message);
	}
}
