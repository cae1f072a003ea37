/*
 * Handles the order detail response for FaHuoOrderDetailActivity. On a "0" code it fills the
 * consignee, route, time, goods, identifier and total fee from data.Results. It then converts each
 * StatusList entry into a FaHuoStatusEntity in the activity's statusList and binds that list to
 * the list view through OrderStatusAdapter. Any other code shows the server message as a toast.
 * The loading dialog is dismissed on network failure and at the end of every onSuccess pass.
 */
package com.elvedex.huodi.activity.wuliu;

import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.textbean.FaHuoStatusEntity;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailCallback extends ResponseHandler {
    final FaHuoOrderDetailActivity activity;

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Both code and msg come from the nested data object; a missing key throws
            // JSONException, which the catch below logs.
            String resultCode = jsonObject.getJSONObject("data").getString("code");
            String msg = jsonObject.getJSONObject("data").getString("msg");

            if (resultCode.equals("0")) {
                JSONObject data = jsonObject.getJSONObject("data").getJSONObject("Results");

                if (data != null && !StringUtils.isEmpty(data)) {
                    activity.txtCsigeNamePhone.setText("收货人：" + data.getString("Csige") + data.getString("CsigPhone"));
                    activity.txtCsigeAddress.setText(data.getString("CsigAddress"));

                    activity.txtFaHuoLine.setText(data.getString("ShipLogogram") + data.getString("CsigLogogram"));
                    activity.txtFaHuoTime.setText("预约时间：" + data.getString("ReceivingTime"));
                    activity.txtFaHuoGoodsInfo.setText(data.getString("GoodsType") + " " + data.getString("Qty") + "件  " + data.getString("Weight") + "公斤 " + data.getString("Volume") + "立方");
                    // Same rule as the list row: a non-empty FTID that is not "null" shows the
                    // waybill number, otherwise the pickup verification code.
                    if (!StringUtils.isEmpty(data.getString("FTID")) && !data.getString("FTID").equals("") && !data.getString("FTID").equals("null")) {
                        activity.txtFaHuoOrderId.setText("运单号：" + data.getString("FTID"));
                    } else {
                        activity.txtFaHuoOrderId.setText("接货验证码：" + Html.fromHtml("<font color='red'>"+data.getString("VerificationCode")+"</font>"));
                    }
                    // A total of exactly "0" is shown as "暂无"; any other value gets the yuan
                    // suffix.
                    activity.txtFaHuoPrice.setText("总费用：" + (data.getString("FTotal").equals("0") ? "暂无" : data.getString("FTotal") + "元"));

                    JSONArray statusArray = data.getJSONArray("StatusList");
                    data.getJSONArray("ReceiptSheetList");

                    for (int i = 0; i < statusArray.length(); i++) {
                        activity.statusEntity = JsonUtil.jsonToBean(statusArray.getJSONObject(i).toString(), FaHuoStatusEntity.class);
                        activity.statusList.add(activity.statusEntity);
                        // Only the first title lands in the status view: with titles A then B, A
                        // fills the empty view, and B is skipped because the view is no longer
                        // empty.
                        if (activity.txtFaHuoOrderStatus.getText().equals("") || activity.txtFaHuoOrderStatus.getText().equals("null")) {
                            activity.txtFaHuoOrderStatus.setText(statusArray.getJSONObject(i).getString("Title"));
                        }
                    }

                    // The adapter is given the activity's statusList as filled by the loop above.
                    OrderStatusAdapter orderStatusAdapter = new OrderStatusAdapter(this, activity.mContext, R.layout.item_list_fahuo_order_status, activity.statusList);
                    activity.listview.setAdapter(orderStatusAdapter);
                }
            } else {
                Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }

        // Sits after the try/catch so the dialog closes whether the response succeeded, carried an
        // error code or failed to parse.
        activity.loading.dismiss();
    }

    OrderDetailCallback(FaHuoOrderDetailActivity activity) {
        this.activity=activity;
    }
}
