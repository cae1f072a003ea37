/*
 * Processes each page of bonus records for YoukaShareOutBonusActivity. The reply's info object
 * gives the total and actual amounts for the header. On code 0, its list entries become
 * OilShareOutBonus beans appended to the activity's bonusList, which a new adapter then shows. It
 * shares isLoading, hasNextPage and bonusList with ShareOutBonusRefreshListener, and every outcome
 * ends the refresh and dismisses the loading dialog.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilShareOutBonus;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class ShareOutBonusResponseCallback extends ResponseHandler {

    final YoukaShareOutBonusActivity activity;

    ShareOutBonusResponseCallback(YoukaShareOutBonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        // Resetting isLoading here lets the next pull start a new request after a network error.
        super.onFailure(call, e);
        activity.pullToRefreshListView.onRefreshComplete();
        activity.isLoading = false;
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(activity.TAG, "YouKa.GetShareOutBonus:" + content);
        try {
            JSONObject jsonContent = new JSONObject(content);
            JSONObject jsonRet = jsonContent.getJSONObject("data");

            String retCode = jsonRet.getString("code");
            String retMsg = jsonRet.getString("msg");

            // The amounts are read before the code check, so a reply without an info object fails
            // here even when its code is non-zero.
            String totalAmount = jsonRet.getJSONObject("info").getString("total_amount");
            String actualAmount = jsonRet.getJSONObject("info").getString("actual_amount");
            // A JSON null read as a string gives the text "null", which is shown as 0.00.
            activity.tvTotalAmount.setText(totalAmount.equals("null") ? "0.00" : totalAmount);
            activity.tvActualAmount.setText(actualAmount.equals("null") ? "0.00" : actualAmount);

            if (retCode.equals("0")) {
                JSONArray jsonOilRecordList = jsonRet.getJSONObject("info").getJSONArray("list");

                activity.tvNullData.setVisibility(View.GONE);//隐藏空数据提示

                if (jsonOilRecordList.length() > 0) {

                    for (int i = 0; i < jsonOilRecordList.length(); i++) {
                        // shareOutBonus is overwritten on each pass, while bonusList keeps every
                        // parsed record across pages.
                        activity.shareOutBonus = (OilShareOutBonus) JsonUtil.jsonToBean(jsonOilRecordList.getJSONObject(i).toString(), OilShareOutBonus.class);
                        activity.bonusList.add(activity.shareOutBonus);
                    }

                    // A new adapter over the same list is set for each page, so the list shows all
                    // records gathered so far.
                    ShareOutBonusAdapter adapter = new ShareOutBonusAdapter(this, activity.mContext, R.layout.item_list_oil_card_record, activity.bonusList);
                    activity.pullToRefreshListView.setAdapter(adapter);
                    activity.pullToRefreshListView.setOnItemClickListener(new ShareOutBonusItemClickListener(this));// 单击监听

                } else {
                    // An empty list with hasNextPage still set shows the no-data hint; once a
                    // footer pull has cleared it, a toast says there is nothing more.
                    if (activity.hasNextPage) {
                        activity.tvNullData.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("")
                        .show();

            }
            // A JSON error skips these two lines, so the catch block repeats them.
            activity.pullToRefreshListView.onRefreshComplete();
            activity.isLoading = false;

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
            activity.pullToRefreshListView.onRefreshComplete();
            activity.isLoading = false;
        }

        activity.loading.dismiss();
    }
}
