package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付下单结果：调起微信支付，结果由WXPayEntryActivity按extData送回RechargeHandler
 */
class WeixinPayCallback extends ResponseHandler {
    final RechargeActivity activity;

    WeixinPayCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, final IOException e) {
        super.onFailure(call, e);
        // On a network failure the submit state is set back to false. The code "0" branch does the
        // same.
        activity.setSubmitState(false);
    }

    @Override
    public void onSuccess(String responseInfo) {
        super.onSuccess(responseInfo);

        try {
            JSONObject data = new JSONObject(responseInfo).getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");

            // Code "0" means the order was created, and info holds the signed prepay fields. Any
            // other code shows msg in an error dialog and leaves the submit state as it was.
            if (code.equals("0")) {
                JSONObject info = data.getJSONObject("info");

                activity.setSubmitState(false);

                PayReq req = new PayReq();
                // Each field is copied one-to-one from info. A missing key throws before sendReq,
                // so WeChat is never launched.
                req.appId = info.getString("appid");
                req.partnerId = info.getString("partnerid");
                req.prepayId = info.getString("prepayid");
                req.packageValue = info.getString("package");
                req.nonceStr = info.getString("noncestr");
                req.timeStamp = info.getString("timestamp");
                req.sign = info.getString("sign");
                // WXPayEntryActivity reads this tag back to send the result to RechargeHandler.
                req.extData = "isRecharge";
                activity.wxApi.sendReq(req);
            } else {
                SweetAlertDialog sDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
                sDialog.setTitleText("错误").setContentText(msg).show();
            }

        } catch (JSONException e) {
            // A malformed reply is only logged.
            e.printStackTrace();
        }
    }
}
