/*
 * Receives WeChat SDK callbacks on this activity, forwards an authorization result to the order
 * page's handler, and then closes. Both onCreate and onNewIntent pass the current intent to the
 * SDK, which calls back onReq or onResp on this object. onResp packs the auth response into a
 * Bundle and posts it as message what 2.
 */
package com.elvedex.huodi.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.activity.WxAuthHandler;
import com.elvedex.huodi.app.HuodiApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // wxApi is only assigned here and is reused by onNewIntent, so onNewIntent relies on
        // onCreate having run first.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("SZHD_LOG","wx_onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("WX_LOG", "onFinish, errCode = " + baseResp.errCode);
        // Only auth responses are forwarded, and any other response type only logs and finishes.
        if(baseResp instanceof SendAuth.Resp){
        	SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        	Bundle bundle = new Bundle();
			// The code is stored as a string, so errCode 0 arrives as "0".
			bundle.putString("errCode", String.valueOf(resp.errCode));
			bundle.putString("code", resp.code);
			bundle.putString("country", resp.country);
			bundle.putString("state", resp.state);
			WxAuthHandler wxAuthHandler = HuodiApplication.getInstance().getOrderPage();
			Message message = new Message();
			message.what = 2;
			message.obj = bundle;
			wxAuthHandler.sendMessage(message);
        }    
        // Runs after every response, forwarded or not.
        this.finish();
    }
}
