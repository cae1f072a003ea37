package com.elvedex.huodi.activity.youka;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.http.ResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import okhttp3.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the server-signed WeChat order and hands it to WeChat; the result comes back through
 * WXPayEntryActivity, which picks the page by extData.
 */
class WeChatPayCallback extends ResponseHandler {
    final BaseActivity activity;
    final IWXAPI wxApi;
    final String extData;

    /**
     * Each caller gets its own extData tag, which WeChat hands back with the pay result.
     */
    WeChatPayCallback(YoukaRechargeStep2Activity activity) {
        this(activity, activity.wxApi, "isOilCardRecharge");
    }

    WeChatPayCallback(HandleDiscountBuyActivity activity) {
        this(activity, activity.wxApi, "isHandleDiscount");
    }

    private WeChatPayCallback(BaseActivity activity, IWXAPI wxApi, String extData) {
        this.activity = activity;
        this.wxApi = wxApi;
        this.extData = extData;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // The loading dialog is dismissed on failure as well as on success.
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(activity.TAG, "YouKaPay.GetWeiXiPay:" + content);
        activity.loading.dismiss();
        try {
            // A missing "data", "code" or info field throws JSONException, which is caught below.
            JSONObject data = new JSONObject(content).getJSONObject("data");
            // Compared as a string. getString also turns a numeric 0 into "0", so both forms pass.
            if (data.getString("code").equals("0")) {
                JSONObject info = data.getJSONObject("info");
                PayReq req = new PayReq();
                req.appId = info.getString("appid");
                req.partnerId = info.getString("partnerid");
                req.prepayId = info.getString("prepayid");
                req.packageValue = info.getString("package");
                req.nonceStr = info.getString("noncestr");
                req.timeStamp = info.getString("timestamp");
                req.sign = info.getString("sign");
                req.extData = extData;
                // This only starts the WeChat payment; the outcome never comes back to this
                // callback.
                wxApi.sendReq(req);
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误").setContentText(data.getString("msg")).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
