/*
 * Fills the certificate screen from the server reply. On code 0 it shows the real name and id
 * number from data.info and loads the front id card image into its view with Picasso. Any other
 * code leaves the views as they were. The loading dialog is dismissed after a network failure and
 * after every reply.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class MyCertInfoCallback extends ResponseHandler
{
    final MyCertActivity certActivity;
    MyCertInfoCallback(MyCertActivity myCertActivity)
    {
        certActivity = myCertActivity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException ioexception)
    {
        super.onFailure(call, ioexception);
        certActivity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response)
    {
        super.onSuccess(response);
        try
        {
            JSONObject jsonobject = (new JSONObject(response)).getJSONObject("data");
            String code = jsonobject.getString("code");
            jsonobject.getString("msg");
            if (code.equals("0"))
            {
                JSONObject jsonobject1 = jsonobject.getJSONObject("info");
                certActivity.realNameView.setText(jsonobject1.getString("real_name"));
                certActivity.idNumberView.setText(jsonobject1.getString("id_number"));
                // An empty string or the text null means no image. Either one skips loading, so
                // the image view keeps whatever it showed before.
                if (!jsonobject1.getString("front_id_card").equals("") && !jsonobject1.getString("front_id_card").equals("null"))
                {
                    Picasso.with(certActivity.mContext).load(jsonobject1.getString("front_id_card")).into(certActivity.frontImageView);
                }
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            Log.e(certActivity.TAG, jsonexception.getMessage().toString());
        }
        certActivity.loading.dismiss();
    }
}
