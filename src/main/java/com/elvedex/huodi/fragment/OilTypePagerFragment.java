/*
 * Shows one oil type's prices as a pager page. newInstance serializes only the chosen element of
 * the price array into the arguments, and onCreateView parses it back and writes two labelled
 * price lines.
 */
package com.elvedex.huodi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvedex.huodi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One oil type page of the fuel-card home: today's price and the market price.
 */
public class OilTypePagerFragment extends Fragment {

    public static OilTypePagerFragment newInstance(Context context, int position, JSONArray oilPriceArray) {
        OilTypePagerFragment fragment = new OilTypePagerFragment();
        Bundle args = new Bundle();
        // position must point at a JSON object in the array. optJSONObject returns null otherwise,
        // and calling toString on null throws here, before any page exists.
        args.putString("oil_price", oilPriceArray.optJSONObject(position).toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oil_type_pager, container, false);
        try {
            // getString throws JSONException when a key is missing. So a missing market_price
            // still leaves the first line filled, while the second line keeps its layout text.
            JSONObject oilPrice = new JSONObject(getArguments().getString("oil_price"));
            ((TextView) view.findViewById(R.id.tv_oil_type_price)).setText("星途价：" + oilPrice.getString("oil_type_price") + "元/升");
            ((TextView) view.findViewById(R.id.tv_market_price)).setText("市场价：" + oilPrice.getString("market_price") + "元/升");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }
}
