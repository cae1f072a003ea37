/*
 * Response handler for a contact-selection request. Both overrides only delegate to
 * ResponseHandler, so failure and success behave as in the base class and the held
 * SelectContactActivity is never touched.
 */
package com.elvedex.huodi.activity;

import okhttp3.Request;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

/**
 * 选择联系人请求callback
 */
class ContactRequestCallback extends ResponseHandler {
    final SelectContactActivity activity;

    ContactRequestCallback(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e){
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String json){
        super.onSuccess(json);
    }

};


/* ContactRequestCallback
 * 选择联系人请求callback
 */
