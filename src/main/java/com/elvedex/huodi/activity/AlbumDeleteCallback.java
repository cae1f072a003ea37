/*
 * Handles the server's reply to an album image delete request. On a zero code it shows the server
 * message; on any other code it shows a fixed failure text with the message appended. The
 * activity's shared loading dialog is dismissed after a network failure and again after the
 * response is handled.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class AlbumDeleteCallback extends ResponseHandler {
    final MyAlbumActivity albumActivity;

    AlbumDeleteCallback(MyAlbumActivity myAlbumActivity) {
        albumActivity = myAlbumActivity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException ioexception)
    {
        super.onFailure(call, ioexception);
        albumActivity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response)
    {
        super.onSuccess(response);
        try
        {
            JSONObject jsonobject = new JSONObject(response);
            // getString throws JSONException when data, code or msg is missing. The catch below
            // only logs it, so no toast appears, but the dialog is still dismissed.
            String code = jsonobject.getJSONObject("data").getString("code");
            String msg = jsonobject.getJSONObject("data").getString("msg");
            if (code.equals("0"))
            {
                Toast.makeText(albumActivity.mContext, (new StringBuilder()).append("").append(msg).toString(), 3000).show();
            } else
            {
                Toast.makeText(albumActivity.mContext, (new StringBuilder()).append("\u5220\u9664\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5\uFF01").append(msg).toString(), 3000).show();
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        albumActivity.loading.dismiss();
    }
}
