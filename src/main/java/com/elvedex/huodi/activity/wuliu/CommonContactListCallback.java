/*
 * Handles the reply that lists common contacts for FaHuoCommonContactActivity. When code is "0"
 * and Results is non-empty, each entry becomes a StringFieldBean appended to the activity's
 * contacts list, and a new adapter and item click listener are installed on the list view. An
 * empty Results array or a non-zero code shows a message in tvNullData instead. The loading dialog
 * is dismissed on every path.
 */
package com.elvedex.huodi.activity.wuliu;

import android.util.Log;
import android.view.View;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.textbean.StringFieldBean;
import com.elvedex.huodi.utils.JsonUtil;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import com.elvedex.huodi.http.ResponseHandler;

class CommonContactListCallback extends ResponseHandler {
    final FaHuoCommonContactActivity activity;

    CommonContactListCallback(FaHuoCommonContactActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    public void onSuccess(String text) {
        super.onSuccess(text);
        Log.d(this.activity.TAG, text);

        try {
            JSONObject json = new JSONObject(text);
            // text is reused to hold data.code.
            text = json.getJSONObject("data").getString("code");
            String msg = json.getJSONObject("data").getString("msg");
            if(text.equals("0")) {
                JSONArray results = json.getJSONObject("data").getJSONArray("Results");
                if(results.length() > 0) {
                    for(int i = 0; i < results.length(); ++i) {
                        // selectedContact is overwritten on each pass, so after the loop it holds
                        // the last contact parsed.
                        this.activity.selectedContact = JsonUtil.jsonToBean(results.getJSONObject(i).toString(), StringFieldBean.class);
                        // Entries are appended to whatever contacts already holds; this callback
                        // does not clear the list first.
                        this.activity.contacts.add(this.activity.selectedContact);
                    }

                    // A fresh adapter is built over the activity's list on each successful load,
                    // replacing any adapter set earlier.
                    CommonContactAdapter adapter = new CommonContactAdapter(this, this.activity.mContext, R.layout.item_list_fahuo_contact, this.activity.contacts);
                    this.activity.pullToRefreshListView.setAdapter(adapter);
                    this.activity.pullToRefreshListView.setOnItemClickListener(new ContactItemClickListener(this));
                } else {
                    // An empty array shows a fixed "no common contacts yet" message rather than
                    // leaving the list blank.
                    this.activity.tvNullData.setVisibility(View.VISIBLE);
                    this.activity.tvNullData.setText("还没有常用联系人……");
                }
            } else {
                this.activity.tvNullData.setVisibility(View.VISIBLE);
                this.activity.tvNullData.setText(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }

        this.activity.loading.dismiss();
    }
}
