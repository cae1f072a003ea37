/*
 * Handles the denomination-list response on the recharge screen. When data.code is "0", it sets
 * the bound-card views and isCardBound from info.is_oil_card and info.oil_card_sn. It then
 * converts each info.list entry into an OilRechargeDenomination appended to the activity's
 * denominations, and installs an OilDenominationAdapter and an OilDenominationItemClickListener on
 * the grid. Loading is dismissed on failure and at the end of every success callback.
 */
package com.elvedex.huodi.activity.youka;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilRechargeDenomination;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.Utils;

import okhttp3.Request;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OilDenominationCallback extends ResponseHandler {

    final YoukaRechargeActivity activity;

    OilDenominationCallback(YoukaRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // Network failures only hide the loading indicator; the grid and the card state stay as
        // they were.
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);

        Log.d(activity.TAG, "GetRechargeDenomination:" + responseBody);

        try {
            JSONObject baseInfo = new JSONObject(responseBody);
            JSONObject datas = baseInfo.getJSONObject("data");
            String code = datas.getString("code");
            // A non-zero code only logs the code; neither the list nor the card state changes.
            if (!code.equals("0")) {
                Log.e(activity.TAG, "code:" + datas.getString("code"));
            } else {
                /**
                 * 面额列表数据集解析
                 */
                JSONArray denominationArray = datas.getJSONObject("info").getJSONArray("list");
                String is_oil_card = datas.getJSONObject("info").getString("is_oil_card");
                String oil_card_sn = datas.getJSONObject("info").getString("oil_card_sn");
                // When is_oil_card is "1", the card number is shown, the bind button is hidden and
                // isCardBound becomes true. Otherwise an oil_card_sn of the literal "false" shows
                // the bind button, and any other value shows the card label with the bind button
                // hidden; isCardBound is false in both cases.
                if(is_oil_card.equals("1")){
                    activity.bindOilCardInfo.setVisibility(View.VISIBLE);//显示已绑定
                    activity.bindOilCardInfo.setText("加油卡号：" + oil_card_sn);//显示已绑定的卡号
                    activity.tvBtnBindOilCard.setVisibility(View.GONE);//隐藏绑定按钮
                    activity.isCardBound = true;
                }else{
                    if(oil_card_sn.equals("false")){
                        activity.tvBtnBindOilCard.setVisibility(View.VISIBLE);//显示绑定
                        activity.bindOilCardInfo.setVisibility(View.GONE);//隐藏卡号显示区域
                    }else{
                        activity.tvBtnBindOilCard.setVisibility(View.GONE);
                        activity.bindOilCardInfo.setVisibility(View.VISIBLE);//显示卡号显示区域
                        activity.bindOilCardInfo.setText(Html.fromHtml("我的油卡号："));
                    }
                    activity.isCardBound = false;
                }

                for (int i = 0; i < denominationArray.length(); i++) {
                    // selectedDenomination is overwritten on each pass, so after the loop it holds
                    // the last list entry, or keeps its earlier value when the list is empty.
                    activity.selectedDenomination = JsonUtil.jsonToBean(denominationArray.getJSONObject(i).toString(), OilRechargeDenomination.class);
                    // Appended rather than replaced, so a repeated response adds its entries after
                    // the existing ones.
                    activity.denominations.add(activity.selectedDenomination);
                }
                OilDenominationAdapter adapter = new OilDenominationAdapter(this, activity.mContext, R.layout.item_list_oil_recharge_denomination, activity.denominations);
                activity.gridView.setAdapter(adapter);
                Utils.setListViewHeightBasedOnChildren(activity.gridView);
                activity.gridView.setOnItemClickListener(new OilDenominationItemClickListener(this));
            }

        } catch (JSONException je) {
            Log.e(activity.TAG, "error:" + je.getMessage());
            je.printStackTrace();
        }
        activity.loading.dismiss();
    }
}
