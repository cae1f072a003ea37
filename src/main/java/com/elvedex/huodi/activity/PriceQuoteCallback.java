/*
 * Handles the price quote response. total_price is stored in totalKmValue, the insurance price
 * from insuranceIdText's tag is added when one is set, and the formatted sum is shown. When the
 * extra services text contains the entry 返程, the total becomes 1.4 times the quote, rounded up to
 * one decimal, plus insurance, and a separate return price of 0.4 times the quote is stored in
 * stepPrice for the detail screen. The detail label is then reset, given an arrow icon, and its
 * parent is set to open PriceDetailClickListener. The loading dialog is dismissed on failure and
 * after parsing.
 */
package com.elvedex.huodi.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

//执行询价
class PriceQuoteCallback extends ResponseHandler {

    final MainActivity activity;

    PriceQuoteCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        //执行询价结果
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.getJSONObject("data");
            JSONObject info = data.getJSONObject("info");
            activity.totalKmValue = info.getString("total_price");
            //获取保险费，需要将身电费和保险费价格求和后在显示合计价格
            String priceValue = info.getString("total_price");
            // A null tag means no insurance; otherwise a quote of 200 with insurance of 20 gives
            // 220.
            if(!(activity.insuranceIdText.getTag() == null)){
                float value1 = Float.valueOf(activity.insuranceIdText.getTag().toString());
                float value2 = Float.valueOf(info.getString("total_price"));
                priceValue = String.valueOf(value2 + value1);
            }
            priceValue = StringUtils.toDecimal(priceValue);
            //处理 返程逻辑
            String[] demands = activity.otherDemandText.getText().toString().split(",");
            if(demands.length > 0){
                for(String demand : demands){
                    // Entries are compared after trimming, and the loop stops at the first match.
                    // Non-matching entries before it have already set the plain total, which the
                    // return-trip total then overwrites.
                    if(demand.trim().equals("返程")){
                        // The quote is multiplied by 14, rounded up and divided by 10. For
                        // example, 123.45 gives 1728.3, then 1729, then 172.9.
                        double price = Math.ceil(Float.valueOf(activity.totalKmValue) * 14f);
                        price = price / 10;
                        if(!(activity.insuranceIdText.getTag() == null)){
                            float value1 = Float.valueOf(activity.insuranceIdText.getTag().toString());
                            price = price + value1;
                        }
                        activity.totalPriceText.setText(StringUtils.toDecimal(String.valueOf(price)));
                        //处理回程单独价格，在查看报价时显示的
                        double backPrice = Math.ceil(Float.valueOf(activity.totalKmValue) * 4);
                        backPrice = backPrice / 10;
                        activity.stepPrice = StringUtils.toDecimal(String.valueOf(backPrice));
                        break;
                    }else {
                        activity.totalPriceText.setText(priceValue);
                    }
                }
            }else {
                activity.totalPriceText.setText(priceValue);
            }

            //清空 查看明细内容
            activity.priceDetailText.setText("");
            activity.totalKmText.setText("(" + activity.totalDistance + "公里)");
            // setCompoundDrawables needs explicit bounds, so they are set to the drawable's
            // minimum size before the arrow is placed to the right of the label.
            Drawable drawable = ContextCompat.getDrawable(activity.mContext, R.drawable.ic_setting_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.priceDetailText.setCompoundDrawables(null, null, drawable, null);
            ((LinearLayout) activity.priceDetailText.getParent()).setOnClickListener(new PriceDetailClickListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.loading.dismiss();
    }
}
