/*
 * Loads the profile summary. It shows the real name, or the account name when the real name is
 * "null", plus the introduction and portrait. It then stores both certification values on the
 * activity and applies each one through setCertState. The click listeners for the two
 * certification rows are attached only here, after a code "0" reply. The loading dialog is
 * dismissed on every path.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileLoadCallback extends ResponseHandler {
    final ProfileActivity activity;

    ProfileLoadCallback( ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, final IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String responseInfo) {
        super.onSuccess(responseInfo);

        try {

            JSONObject resJson = new JSONObject(responseInfo);
            JSONObject data_array = resJson.getJSONObject("data");
            String code = data_array.getString("code");
            String msg = data_array.getString("msg");

            if (code.equals("0")) {
                JSONObject data_info = data_array.getJSONObject("info");

                JSONObject user_info = data_info.getJSONObject("user_info");

                if (!user_info.getString("real_name").equals("null")) {
                    activity.userNameText.setText(user_info.getString("real_name"));
                } else {
                    activity.userNameText.setText(user_info.getString("user_account"));
                }

                if (!user_info.getString("introduce").equals("null")) {
                    activity.introEdit.setText(user_info.getString("introduce"));
                }

                if (!user_info.getString("portrait").equals("") && !user_info.getString("portrait").equals("null")) {
                    Picasso.with(activity.mContext).load(user_info.getString("portrait")).into(activity.portraitView);
                }

                // authType is the value ProfileCertClickListener later compares with "0" to pick
                // its target screen. Setting it before the listeners are attached below ensures a
                // tap always sees the loaded value.
                activity.authStatus = data_info.getString("real_name_cert");
                activity.authType = data_info.getString("car_owner_cert");

                activity.setCertState(activity.authStatus, "real_name_cert");
                activity.setCertState(activity.authType, "car_owner_cert");

                activity.personalCertLayout.setOnClickListener(new ProfileCertClickListener(this));
                activity.carCertLayout.setOnClickListener(new ProfileDriverJoinClickListener(this));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.loading.dismiss();
    }
}
