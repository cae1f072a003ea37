/*
 * Fills the profile screen from the apply-for-oil-card response. On data.code "0" it shows the
 * card number and the referrer as "name(account)". If info.ApplyForOilCardInfo is the string
 * "false", the apply button is enabled. Otherwise that field is read as an object: the button is
 * disabled and labelled with the audit status, and the contact name and ID number are shown.
 * Loading is dismissed on failure and after every success callback.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.view.View;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;

import okhttp3.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class YoukaProfileOilCardInfoCallback extends ResponseHandler {

    final YoukaProfileActivity activity;

    YoukaProfileOilCardInfoCallback(YoukaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);

        Log.d(activity.TAG, "YouKa.GetApplyForOilCardInfo:" + responseBody);

        try {
            JSONObject baseInfo = new JSONObject(responseBody);
            JSONObject datas = baseInfo.getJSONObject("data");
            String code = datas.getString("code");
            String msg = datas.getString("msg");
            if (code.equals("0")) {
                JSONObject infos = datas.getJSONObject("info");
                activity.tvOilCardid.setText(infos.getString("oil_card_sn"));
                activity.tvReferrer.setText(infos.getString("referees_real_name") + "(" + infos.getString("referees_user_account") + ")");

                // The field holds either the literal "false" or a nested object. getString on an
                // object returns its JSON text, which is not "false", so the else branch then
                // parses it as an object.
                if (infos.getString("ApplyForOilCardInfo").equals("false")) {
                    activity.btnApplyOilCard.setEnabled(true);
                    activity.btnApplyOilCard.setBackgroundResource(R.color.btn_blue_pressed);
                } else {
                    JSONObject applityInfos = infos.getJSONObject("ApplyForOilCardInfo");
                    activity.btnApplyOilCard.setEnabled(false);
                    activity.btnApplyOilCard.setText("已提交申请（" + activity.getAuditStatusText(applityInfos.getString("state")) + "）");
                    activity.btnApplyOilCard.setBackgroundResource(R.color.gray_btn_bg_color);

                    activity.tvRealName.setText(applityInfos.getString("contact_name"));
                    activity.tvIdNumber.setText(applityInfos.getString("identity_card"));

                    // The button is hidden only when a card number is present and is_oil_card is
                    // "1"; otherwise it stays visible but disabled.
                    if (!infos.getString("oil_card_sn").equals("") && infos.getString("is_oil_card").equals("1")) {
                        activity.btnApplyOilCard.setVisibility(View.GONE);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }
}
