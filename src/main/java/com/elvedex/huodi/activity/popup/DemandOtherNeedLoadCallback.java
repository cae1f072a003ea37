/*
 * Handles the response that loads the other-services list into the popup. On success it parses
 * data.info into LabelItem entries appended to the activity's services list. It then attaches a
 * new OtherServiceAdapter and an item-click listener to the list view. The loading indicator is
 * dismissed on failure and after parsing.
 */
package com.elvedex.huodi.activity.popup;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

import com.elvedex.huodi.adapter.OtherServiceAdapter;
import com.elvedex.huodi.db.entity.LabelItem;
import com.elvedex.huodi.http.ResponseHandler;

class DemandOtherNeedLoadCallback extends ResponseHandler {
    final PopupDemandOtherNeedActivity activity;

    DemandOtherNeedLoadCallback(PopupDemandOtherNeedActivity popupDemandOtherNeedActivity) {
        activity = popupDemandOtherNeedActivity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        // The base handler runs first, then the spinner is closed so the popup does not stay
        // blocked.
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject obj = new JSONObject(response);
            JSONObject dateObj = obj.getJSONObject("data");
            JSONArray serviceArray = dateObj.getJSONArray("info");
            for (int i = 0; i < serviceArray.length(); i++) {
                // selectedService is reused as a scratch holder, so after the loop it points at
                // the last parsed item.
                activity.selectedService = new LabelItem();
                activity.selectedService.setId(serviceArray.getJSONObject(i).getString("id"));
                activity.selectedService.setTitle(serviceArray.getJSONObject(i).getString("title"));
                activity.selectedService.setIntroduce(serviceArray.getJSONObject(i).getString("introduce"));
                activity.services.add(activity.selectedService);
            }
            // The adapter is built only after all items are added, so the list shows the full set
            // at once.
            activity.adapter = new OtherServiceAdapter(activity.mContext, activity.services);
            activity.listView.setAdapter(activity.adapter);
            activity.listView.setOnItemClickListener(new FilterLabelItemClickListener(this));
        } catch (JSONException e) {
            // A parse error stops the loop midway. Items already added stay in services, but no
            // adapter or listener is attached.
            e.printStackTrace();
        }
        // This runs whether or not parsing succeeded, so the spinner always closes after a
        // response.
        activity.loading.dismiss();
    }
}
