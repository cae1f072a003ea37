/*
 * Receives WeChat payment results and routes the result code to one of four page handlers, chosen
 * by an extra-data string carried in the launch intent, then closes. onCreate reads that string
 * before handing the intent to the SDK, so payExtData is already set when the SDK calls onResp.
 * Each posted message uses what 2 with the int error code as obj.
 */
package com.elvedex.huodi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.elvedex.huodi.app.HuodiApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	private String payExtData = "" ;
    private IWXAPI wxApi;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		Bundle bundle = intent.getExtras();
		// Read before handleIntent below because onResp routes on it, and onNewIntent does not
		// refresh it, so a later intent keeps this first value.
		payExtData = bundle.getString("_wxapi_payresp_extdata");
		
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.handleIntent(intent, this);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}


	@Override
	public void onResp(BaseResp resp) {
		Log.d("SZHD_LOG", "onPayFinish, errCode = " + resp.errCode);
		
		// Non-payment responses skip routing and only finish.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int order_status = resp.errCode;
			Intent intent = new Intent();
			// The result intent gets errCode "0", "-1" or "-2" for success, failure or cancel, but
			// only success sets result code 10012, and any other code adds no extra.
			if(order_status == 0){//支付成功
				intent.putExtra("errCode", "0");
				this.setResult(10012, intent);
			}
			if(order_status == -1){//支付失败
				intent.putExtra("errCode", "-1");
			}
			if(order_status == -2){//取消支付
				intent.putExtra("errCode", "-2");
			}
			Message message = new Message();
			message.what = 2 ;
			// obj is the raw int boxed as an Integer, not the string put in the result intent.
			message.obj = order_status ;
			// For example, "isOilCardRecharge" goes to the Youka page, and any unmatched value,
			// including null, falls through to the main page.
			if("isRecharge".equals(payExtData)){
				HuodiApplication.getInstance().getProfilePage().sendMessage(message);
			}else if("isOilCardRecharge".equals(payExtData)){
				HuodiApplication.getInstance().getYoukaPage().sendMessage(message);
			}else if("isHandleDiscount".equals(payExtData)){
				HuodiApplication.getInstance().getYoukaListPage().sendMessage(message);
			}else{
				HuodiApplication.getInstance().getMainPage().sendMessage(message);	
			}
		}
		
		// Finishes for every response type, paid or not.
		WXPayEntryActivity.this.finish();
		
	}
	@Override
	public void onReq(BaseReq req) {
		Log.d("SZHD_LOG","wxpay_onReq");
	}
}
