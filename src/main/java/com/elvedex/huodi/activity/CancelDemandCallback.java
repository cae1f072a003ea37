/*
 * Reply handler for the cancel-demand request. Both overrides only delegate to ResponseHandler, so
 * the reply is never inspected and the stored listener is never read.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

class CancelDemandCallback extends ResponseHandler {
    final CancelDemandClickListener cancelListener;

    CancelDemandCallback(CancelDemandClickListener cancelDemandClickListener) {
        this.cancelListener = cancelDemandClickListener;
    }

    public void onFailure(Request call, IOException iOException) {
        super.onFailure(call, iOException);
    }

    public void onSuccess(String str) {
        super.onSuccess(str);
    }
}
