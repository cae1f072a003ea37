/*
 * Delivers OkHttp results to overridable callbacks. The send methods pack a result into a Message.
 * If the constructing thread had a Looper, the Message goes through that thread's Handler; if not,
 * it is handled at once on the calling thread. handleMessage then unpacks it and calls onSuccess
 * or onFailure.
 */
package com.elvedex.huodi.http;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

public class ResponseHandler {
	protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    private Handler handler;
    
    /**
     * Only a thread with a Looper gets a MainThreadHandler. A handler built on a plain worker
     * thread has none, so its callbacks run on the OkHttp callback thread.
     */
    public ResponseHandler()
    {
        if(Looper.myLooper() != null)
            handler = new MainThreadHandler(this);
    }

    /**
     * Each overload falls through to the next simpler one, so a subclass can override whichever
     * form it needs; handleSuccessMessage calls the three-argument form.
     */
    public void onSuccess(String responseBody) {}
    public void onSuccess(int statusCode, String responseBody) { onSuccess(responseBody); }
    public void onSuccess(int statusCode, Headers headers, String responseBody) { onSuccess(statusCode, responseBody); }
    public void onFailure(Request request, IOException e) {}

    protected void sendSuccessMessage(Response response) {
        try {
			// The array order is status, headers, body. handleMessage reads the same indices. If
			// reading the body throws, the error is printed and reported as a failure.
			sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[] 
									  { 
										response.code(),
										response.headers(), 
										response.body().string() }
									));
		} catch (IOException e) {
			e.printStackTrace();
			sendFailureMessage(response.request(), e);
		}
    }
    
    /**
     * The failure array holds the exception at index 0 and the request at index 1, the reverse of
     * handleFailureMessage's parameter order.
     */
    protected void sendFailureMessage(Request request, IOException e) {
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { e, request }));
    }
    
    protected void sendMessage(Message msg) {
        if(handler != null)
            handler.sendMessage(msg);
        else
            handleMessage(msg);
    }
    
    protected Message obtainMessage(int responseMessage, Object response) {
        Message msg = null;
        if(handler != null)
            msg = handler.obtainMessage(responseMessage, response);
        else
        {
            msg = Message.obtain();
            msg.what = responseMessage;
            msg.obj = response;
        }
        return msg;
    }
    
    protected void handleMessage(Message message) {
        Object response[];
        switch(message.what) {
        case SUCCESS_MESSAGE:
        	response = (Object[])message.obj;
            handleSuccessMessage((Integer)response[0],(Headers)response[1],(String)response[2]);
            break;
        case FAILURE_MESSAGE:
            response = (Object[])message.obj;
            handleFailureMessage((Request)response[1],(IOException)response[0]);
            break;
        default:
            break;
        }
    }
    
    protected void handleSuccessMessage(int statusCode,Headers headers, String responseBody) {
        onSuccess(statusCode,headers,responseBody);
    }
    
    protected void handleFailureMessage(Request request, IOException e) {
        onFailure(request,e);
    }
}
