/*
 * Fills the bonus withdrawal screen from the account info reply. When data.code is "0", it keeps
 * info.user_commission as the activity's balance string and shows it. When a WeChat nickname is
 * present, it also swaps the not-bound notice for the nickname and an optional portrait. Other
 * codes show an error dialog, and JSON errors are only logged. The failure and success paths both
 * dismiss the loading indicator.
 */
package com.elvedex.huodi.activity.youka;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分红提现
 */
class YoukaBonusInfoCallback extends ResponseHandler {

    final YoukaBonusWithdrawActivity activity;

    YoukaBonusInfoCallback(YoukaBonusWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(activity.TAG, "content:" + content);
        try {
            JSONObject resultObj = new JSONObject(content);
            JSONObject dataObj = resultObj.getJSONObject("data");
            String code = dataObj.getString("code");
            String msg = dataObj.getString("msg");
            if (code.equals("0")) {
                JSONObject infoObj = dataObj.getJSONObject("info");
                // The balance is kept exactly as the server's string. It is both stored on the
                // activity and shown, with no number parsing.
                activity.balance = infoObj.getString("user_commission");
                activity.tvBalance.setText(activity.balance);

                // JSONObject.getString turns a JSON null into the text "null", so both empty and
                // "null" count as not bound. In that case tvNoBind keeps its current visibility
                // and the WeChat block stays as it was.
                if (!TextUtils.isEmpty(infoObj.getString("wechat_nickname")) && !infoObj.getString("wechat_nickname").equals("null")) {
                    activity.tvNoBind.setVisibility(View.GONE);
                    activity.layoutWechatInfo.setVisibility(View.VISIBLE);
                    activity.tvWechatName.setText(infoObj.getString("wechat_nickname"));
                    // The portrait is loaded only when its URL is neither empty nor "null".
                    // Otherwise the image view keeps whatever it already shows.
                    if (!TextUtils.isEmpty(infoObj.getString("wechat_portrait")) && !infoObj.getString("wechat_portrait").equals("null")) {
                        // Picasso fetches the image in the background and puts it into the view
                        // when it arrives, after loading has already been dismissed.
                        Picasso.with(activity.mContext).load(infoObj.getString("wechat_portrait")).into(activity.imgWechatPortrail);
                    }
                }
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("充值失败，请重试！")
                        .show();
            }
        } catch (JSONException e) {
            // A missing data, code, msg or info key lands here. Nothing is shown to the user.
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }

}
