/*
 * Handles the bonus reply for YoukaMyBonusActivity. On code "0" it shows info.user_commission as
 * the balance, appends each entry of info.list to the activity's bonuses list, then binds a new
 * BonusListAdapter over that list to activity.listView and resizes the view. Codes "1" and "2"
 * show an error dialog, and any other code shows nothing. The loading dialog is dismissed after a
 * failed request and after a reply, whether or not the reply parses.
 */
package com.elvedex.huodi.activity.youka;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilBonusList;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 我的奖金
 */
class MyBonusCallback extends ResponseHandler {
    final YoukaMyBonusActivity activity;

    MyBonusCallback(YoukaMyBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException exception) {
        super.onFailure(call, exception);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        Log.d(activity.TAG, "content:" + response);
        try {
            JSONObject entity = new JSONObject(response);
            JSONObject data = entity.getJSONObject("data");
            String code = data.getString("code");
            data.getString("msg");
            JSONObject info;
            if (code.equals("0")) {
                info = data.getJSONObject("info");

                //当前用户奖金余额
                activity.bonusBalance = info.getString("user_commission");
                activity.tvBonusBalance.setText(activity.bonusBalance);
                // An empty list value, or a JSON null (read back as the text "null"), means there
                // are no records and shows the empty-data view. A missing "list" key throws
                // JSONException and ends in the catch block.
                if (TextUtils.isEmpty(info.getString("list")) || info.getString("list").equals("null")) {
                    activity.tvNullData.setVisibility(View.VISIBLE);
                } else  {
                    activity.tvNullData.setVisibility(View.GONE);

                    JSONArray bonuses = info.getJSONArray("list");
                    if (bonuses.length() > 0) {
                        for (int i = 0; i < bonuses.length(); i++) {
                            JSONObject consumption = bonuses.getJSONObject(i);

                            // bonusList is reassigned for each entry and ends up holding the last
                            // one parsed.
                            activity.bonusList = JsonUtil.jsonToBean(consumption.toString(), OilBonusList.class);
                            activity.bonuses.add(activity.bonusList);
                        }
                        BonusListAdapter listAdapter = new BonusListAdapter(this, activity.mContext, R.layout.item_list_oil_bonus, activity.bonuses);
                        activity.listView.setAdapter(listAdapter);
                        // Called after setAdapter, so the measurement runs over the rows of the
                        // new adapter.
                        Utils.setListViewHeightBasedOnChildren(activity.listView);
                    } else {
                        // An empty array shows the "no more" toast only when hasMore is false;
                        // otherwise no message appears.
                        if (!activity.hasMore)
                            Toast.makeText(activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (code.equals("1")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("用户不存在，请重试！")
                        .show();
            } else if (code.equals("2")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("用户被禁用或删除，请重试！")
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }
}
