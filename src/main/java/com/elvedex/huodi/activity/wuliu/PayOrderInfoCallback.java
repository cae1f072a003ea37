/*
 * Parses the payment summary response for PayOrderInfoActivity. On code "0" it reads data.Results:
 * it checks the scanning user and shows the paid status. It then collects waybill numbers into
 * ftIdList and fills fee fields from the single order or from batch totals. It also stores
 * encryption_code and PayType for PayClickListener. The pay button is enabled with a blue
 * background only when is_pay is not "true". Other codes toast the message and close the screen;
 * the loading dialog is dismissed on failure and after every success pass.
 */
package com.elvedex.huodi.activity.wuliu;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PayOrderInfoCallback extends ResponseHandler {
    final PayOrderInfoActivity activity;

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        Log.e(activity.TAG, "onFailure:" + e.getMessage());
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        Log.d(activity.TAG, result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jsonData = jsonObject.getJSONObject("data");
            String resultCode = jsonData.getString("code");
            String msg = jsonData.getString("msg");
            if (resultCode.equals("0")) {

                JSONObject data = jsonData.getJSONObject("Results");
                JSONArray orderList = data.getJSONArray("order_list");

                // When is_not_pay_user is anything but "true", the user is told the code was
                // already scanned by someone else, and the screen is closed.
                if (!data.getString("is_not_pay_user").equals("true")) {
                    Toast.makeText(activity.mContext, "此运单已被别人扫了，如果你确定要支付此运单请收款员点击重新生成收款二维码！", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }

                if (data.getString("is_pay").equals("true")) {
                    activity.tvPayStatus.setText("已支付");
                    activity.btnPay.setEnabled(false);
                } else {
                    activity.tvPayStatus.setText("待支付");
                    // The button is disabled in both branches here; it is enabled again near the
                    // end only for unpaid orders.
                    activity.btnPay.setEnabled(false);
                }

                //如果返回结果
                if (orderList.length() > 0) {
                    //运单号
                    for (int i = 0; i < orderList.length(); i++) {
                        activity.ftIdList.add(orderList.getJSONObject(i).getString("FTID"));
                    }
                    // Brackets are stripped from the list's string form, so for a standard list
                    // holding two numbers the view shows them separated by a comma.
                    activity.tvFTID.setText(activity.ftIdList.toString().replace("[", "").replace("]", ""));
                }

                // One order shows its own fee fields; several orders show the Total* fields from
                // Results; none toasts the message and closes the screen.
                if (orderList.length() == 1) {
                    activity.tvFBasic.setText(orderList.getJSONObject(0).getString("FBasic") + "元");
                    activity.tvTotalFGTransfer.setText(orderList.getJSONObject(0).getString("FGTransfer") + "元");
                    activity.tvTotalactualDiscount.setText(orderList.getJSONObject(0).getString("discount_amount") + "元");
                    activity.tvTotalFDelive.setText(orderList.getJSONObject(0).getString("FDelive") + "元");
                    activity.tvTotalFISafe.setText(orderList.getJSONObject(0).getString("FISafe") + "元");


                    activity.tvWeight.setText(orderList.getJSONObject(0).getString("Weight") + "公斤");
                    activity.tvFTotal.setText(orderList.getJSONObject(0).getString("ActualFTotal") + "元");
                    // The hint keeps the raw ActualFTotal without "元" so PayClickListener can send
                    // it as payNum.
                    activity.tvFTotal.setHint(orderList.getJSONObject(0).getString("ActualFTotal"));
                } else if (orderList.length() > 1) {
                    activity.tvFBasic.setText(data.getString("TotalFBasic") + "元");
                    activity.tvTotalFGTransfer.setText(data.getString("TotalFGTransfer") + "元");
                    activity.tvTotalactualDiscount.setText(data.getString("Totalactual_discount") + "元");
                    activity.tvTotalFDelive.setText(data.getString("TotalFDelive") + "元");
                    activity.tvTotalFISafe.setText(data.getString("TotalFISafe") + "元");


                    activity.tvWeight.setText(data.getString("TotalWeight") + "公斤");
                    activity.tvFTotal.setText(data.getString("Total") + "元");
                    // As in the single-order case, the hint holds the bare batch total for
                    // PayClickListener.
                    activity.tvFTotal.setHint(data.getString("Total"));
                } else {
                    Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                // Both are read by PayClickListener, which passes them to the popup as
                // encryption_code and PayType.
                activity.scanUrl = data.getString("encryption_code");
                activity.batchSn = data.getString("PayType");

                //激活支付按钮
                if (!data.getString("is_pay").equals("true")) {
                    activity.btnPay.setEnabled(true);
                    activity.btnPay.setBackgroundResource(R.color.btn_blue_pressed);
                }
            } else {
                Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        // After the catch, so the dialog closes on every path through onSuccess.
        activity.loading.dismiss();
    }

    PayOrderInfoCallback(PayOrderInfoActivity activity) {
        this.activity=activity;
    }
}
