/*
 * Fills the referrer list screen from paged requests started by ReferrerRefreshListener. Each good
 * page is parsed into OilReferrerList beans appended to referrerList, and the list view gets a new
 * adapter over the whole list. Codes "1" and "2" show user errors. Clearing isLoading at the end
 * of both callbacks is what lets the refresh listener accept another pull.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilReferrerList;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * Appends one page of referrers and resets isLoading and the refresh state once the request ends.
 */
class ReferrerListCallback extends ResponseHandler {
    final YoukaReferrerActivity activity;

    ReferrerListCallback(YoukaReferrerActivity youkaReferrerActivity) {
        this.activity = youkaReferrerActivity;
    }

    @Override
    public void onFailure(Request call, IOException exception) {
        super.onFailure(call, exception);
        this.activity.pullToRefreshListView.onRefreshComplete();
        this.activity.isLoading = false;
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(this.activity.TAG, "content:" + content);
        try {
            JSONObject json = new JSONObject(content);
            JSONObject data = json.getJSONObject("data");
            String code = data.getString("code");
            data.getString("msg");
            // A "0" code whose info is the text "null" is handled like an error code. A code other
            // than "0", "1" or "2" shows nothing, so only a "0" code with real data reaches the
            // list.
            if (!code.equals("0") || data.getString("info").equals("null")) {
                if (code.equals("1")) {
                    new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("用户不存在，请重试！").show();
                } else if (code.equals("2")) {
                    new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("用户被禁用或删除，请重试！").show();
                }
            } else {
                JSONArray info = data.getJSONArray("info");
                if (info.length() > 0) {
                    this.activity.tvNullData.setVisibility(View.GONE);
                    for (int i = 0; i < info.length(); i++) {
                        // oilReferrer is overwritten on each pass and ends holding the last entry
                        // of the page.
                        this.activity.oilReferrer = JsonUtil.jsonToBean(info.getJSONObject(i).toString(), OilReferrerList.class);
                        this.activity.referrerList.add(this.activity.oilReferrer);
                    }
                    ReferrerListAdapter ruiKaApplyAdapter = new ReferrerListAdapter(this, this.activity.mContext, R.layout.item_list_oil_referrer, this.activity.referrerList);
                    this.activity.pullToRefreshListView.setAdapter(ruiKaApplyAdapter);
                } else if (this.activity.hasNextPage) {
                    this.activity.tvNullData.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this.activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }
        // These resets run after error codes and JSON parse failures as well, so the next pull is
        // not blocked by a failed reply.
        this.activity.pullToRefreshListView.onRefreshComplete();
        this.activity.isLoading = false;
        this.activity.loading.dismiss();
    }
}
