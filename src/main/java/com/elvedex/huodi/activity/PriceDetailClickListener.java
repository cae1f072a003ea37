/*
 * Opens the price breakdown screen and passes it the route points, the system total, the distance,
 * the kilometres beyond the base distance, the vehicle name, the base price, the extra-km charge,
 * the insurance price and the return-trip price. Each of these values is read from the activity's
 * fields and view tags.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.utils.StringUtils;

//查看明细
class PriceDetailClickListener implements View.OnClickListener {

    final PriceQuoteCallback priceQuote;

    PriceDetailClickListener(PriceQuoteCallback priceQuote) {
        this.priceQuote = priceQuote;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("startPoint", priceQuote.activity.startMapAddressView.getTag().toString());
        // The pass coordinates are sent in the list's toString form, such as "[a, b]".
        intent.putExtra("passPoint", priceQuote.activity.passCoordinates.toString());
        intent.putExtra("endPoint", priceQuote.activity.endMapAddressView.getTag().toString());
        intent.putExtra("systemPrice", StringUtils.toDecimal(priceQuote.activity.totalPriceText.getText().toString()));
        intent.putExtra("totalKm", priceQuote.activity.totalDistance);
        //超出公里写这个地方做
        String superKm = StringUtils.toDecimal(String.valueOf(Float.valueOf(priceQuote.activity.totalDistance) - Float.valueOf(priceQuote.activity.totalKmText.getTag().toString())));
        if(Float.valueOf(superKm) < 0){
            superKm = "0";
        }
        intent.putExtra("superKm", superKm);
        intent.putExtra("carTypeName", priceQuote.activity.carTypeIdText.getTag().toString());
        intent.putExtra("firstPrice", priceQuote.activity.expectedKm);
        // The extra-km charge is the extra distance times the per-km price tag; for example, 5.5
        // times 3 gives 16.5.
        intent.putExtra("stepPrice", StringUtils.toDecimal(Float.valueOf(superKm) * Float.valueOf(priceQuote.activity.stepPriceText.getTag().toString())));
        // Insurance is sent as an empty string when insuranceIdText has no tag.
        intent.putExtra("insurancePrice", priceQuote.activity.insuranceIdText.getTag() != null ? priceQuote.activity.insuranceIdText.getTag().toString() : "");
        // stepPrice holds the return-trip price set by PriceQuoteCallback.
        intent.putExtra("backTrackingPrice", priceQuote.activity.stepPrice);
        intent.setClass(priceQuote.activity.mContext, DemandSystemPriceDetailActivity.class);
        priceQuote.activity.startActivity(intent);
    }
}
