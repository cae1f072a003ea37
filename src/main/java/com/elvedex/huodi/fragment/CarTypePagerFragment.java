/*
 * Shows one vehicle class as a pager page. newInstance stores the whole vehicle list as JSON text,
 * plus a position, in the fragment arguments. onCreateView parses the text back and fills one text
 * view with load, size and volume.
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
 * 车型页：显示第position个车型的载重、尺寸和体积
 */
public class CarTypePagerFragment extends Fragment {

    public static CarTypePagerFragment newInstance(Context context, int position, JSONArray jsonArray) {
        CarTypePagerFragment fragment = new CarTypePagerFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // Arguments survive when the fragment is re-created, so each page carries its own copy of
        // the full list.
        args.putString("vehicle_class", jsonArray.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_type_pager, container, false);
        TextView introView = (TextView) view.findViewById(R.id.tv_car_type_intro);
        try {
            // An out-of-range position makes getJSONObject throw JSONException, which is caught
            // below, and the intro view keeps its layout text. optString returns an empty string
            // for a missing key, so an absent value shows as a blank after its label.
            JSONObject vehicle = new JSONArray(getArguments().getString("vehicle_class"))
                    .getJSONObject(getArguments().getInt("position"));
            introView.setText("载重：" + vehicle.optString("max_load") + "\n尺寸：" + vehicle.optString("max_size")
                    + "\n体积：" + vehicle.optString("max_volume"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }
}
