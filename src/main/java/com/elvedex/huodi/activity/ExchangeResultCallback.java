/*
 * Reacts to a redeem-code response. Code "0" shows a success dialog, clears the code field and
 * reloads the coupon list from page 1; codes "1" to "3" each show an error dialog, and "1" also
 * shows the server's msg. Any other code shows nothing, and the loader is dismissed in every case.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class ExchangeResultCallback extends ResponseHandler {
    final ShipperCouponActivity activity;

    ExchangeResultCallback(ShipperCouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if (code.equals("0")) {
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("优惠券领取成功！").show();
                this.activity.couponCodeEdit.setText("");
                // Page and coupons are reset before loadCoupons because CouponListCallback appends
                // to activity.coupons; without the clear, the reloaded page would be added after
                // the old entries.
                this.activity.page = 1;
                this.activity.coupons.clear();
                this.activity.loadCoupons(this.activity.page, false);
            } else if (code.equals("1")) {
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("优惠券领取失败！").setContentText("原因：" + msg).show();
            } else if (code.equals("2")) {
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("此码优惠券已绑定！").show();
            } else if (code.equals("3")) {
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("此码优惠券已过期").show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }
        this.activity.loading.dismiss();
    }
}
