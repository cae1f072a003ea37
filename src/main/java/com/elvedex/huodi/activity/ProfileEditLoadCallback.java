/*
 * Fills the profile edit form from the server's user info: name, gender radio, age, company,
 * introduction, certification badge and portrait. Text fields are set only when the value is not
 * the literal string "null", which is what org.json getString returns for a JSON null; otherwise
 * the field keeps its previous content. The loading dialog is dismissed after a failure, a reply
 * or a parse error.
 */
package com.elvedex.huodi.activity;

import android.widget.RadioButton;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileEditLoadCallback extends ResponseHandler {
    final ProfileEditActivity activity;

    ProfileEditLoadCallback(ProfileEditActivity activity) {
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

                JSONObject info = data_array.getJSONObject("info");

                if (!info.getString("real_name").equals("null")) {
                    activity.realNameEdit.setText(info.getString("real_name"));
                }

                // Gender "1" checks the first radio child and "2" the second. Any other value
                // checks the first and unchecks the second, so the group still shows the first
                // option selected.
                if (info.getString("user_sex").equals("1")) {
                    ((RadioButton) activity.genderGroup.getChildAt(0)).setChecked(true);
                } else if (info.getString("user_sex").equals("2")) {
                    ((RadioButton) activity.genderGroup.getChildAt(1)).setChecked(true);
                } else {
                    ((RadioButton) activity.genderGroup.getChildAt(0)).setChecked(true);
                    ((RadioButton) activity.genderGroup.getChildAt(1)).setChecked(false);
                }

                if (!info.getString("user_age").equals("null")) {
                    activity.ageText.setText(info.getString("user_age"));
                }

                if (!info.getString("company_name").equals("null")) {
                    activity.companyNameEdit.setText(info.getString("company_name"));
                }

                if (!info.getString("introduce").equals("null")) {
                    activity.introEdit.setText(info.getString("introduce"));
                }

                // Certification state "1" shows the certified icon and disables name editing, so a
                // certified real name cannot be changed here. For any other value, the name
                // field's enabled state is left as it was.
                if (info.getString("user_state").equals("1")) {
                    activity.certIcon.setImageResource(R.mipmap.zhifu_pay_yuanquan_on);
                    activity.certStateText.setText("已认证");

                    activity.realNameEdit.setEnabled(false);

                } else {
                    activity.certIcon.setImageResource(R.mipmap.weirenzheng);
                    activity.certStateText.setText("未认证");
                }

                // The portrait is loaded through Picasso only for a non-empty, non-"null" URL;
                // otherwise the view keeps its current image.
                if (!info.getString("portrait").equals("") && !info.getString("portrait").equals("null")) {
                    Picasso.with(activity.mContext).load(info.getString("portrait")).into(activity.portraitView);
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.loading.dismiss();
    }
}
