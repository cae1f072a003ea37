/*
 * Handles the reply for the user's discount-package order list. On code "0" it appends each parsed
 * entry to the activity's discountList, installs a fresh DiscountListAdapter over the whole
 * accumulated list and recomputes the list view's height. Codes "1" and "2" show user-missing and
 * user-disabled dialogs. The loading dialog is dismissed on network failure and after every parsed
 * or JSON-failing reply. The hasMoreData flag, set by DiscountListRefreshListener, decides how an
 * empty page is reported.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.UserOilDiscountListInfo;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class DiscountListCallback extends ResponseHandler {
    final HandleDiscountListActivity activity;

    DiscountListCallback(HandleDiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(activity.TAG, "YiDong.GetSetmealOrderList:" + content);
        try {
            JSONObject json2 = new JSONObject(content);
            JSONObject json = json2.getJSONObject("data");
            String code = json.getString("code");
            String msg = json.getString("msg");
            if (code.equals("0")) {
                JSONArray jsonArray = json.getJSONArray("info");
                // The empty-data view is hidden before the length check, so a page with entries
                // always clears an earlier empty state.
                activity.tvNullData.setVisibility(View.GONE);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // selectedInfo is overwritten on each pass and ends up holding the last
                        // entry of the page.
                        activity.selectedInfo = JsonUtil.jsonToBean(jsonArray.getJSONObject(i).toString(), UserOilDiscountListInfo.class);
                        activity.discountList.add(activity.selectedInfo);
                    }

                    DiscountListAdapter userDiscountListAdapter = new DiscountListAdapter(this, activity.mContext, R.layout.item_list_oil_user_set_meal, activity.discountList);
                    activity.listView.setAdapter(userDiscountListAdapter);
                    Utils.setListViewHeightBasedOnChildren(activity.listView);
                } else {
                    // hasMoreData is true only after a pull-down refresh. An empty first page
                    // therefore shows the empty-data view, while an empty later page only toasts
                    // that nothing more is left.
                    if (activity.hasMoreData)
                        activity.tvNullData.setVisibility(View.VISIBLE);
                    else
                        Toast.makeText(activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                }
            } else if (code.equals("1")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("用户不存在，请重试！").show();
            } else if (code.equals("2")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("用户被禁用或删除，请重试！").show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }
}
