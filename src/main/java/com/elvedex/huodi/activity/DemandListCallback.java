/*
 * Handles one page of the demand list. It appends each demand in data.info to the activity's
 * shared demands list, then creates a DemandAdapter over the whole list with the current status
 * and wires DemandItemActions for the row buttons. The info array is read without looking at the
 * code field, so a reply that lacks it raises JSONException, which is only logged. On failure and
 * after every reply, it ends the refresh animation, clears requesting and dismisses the loading
 * dialog.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.adapter.DemandAdapter;
import com.elvedex.huodi.db.entity.Demand;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DemandListCallback extends ResponseHandler
{
    final MyDemandActivity demandActivity;
    /**
     * Set for loads that start a fresh list. Here it only decides whether an empty reply shows the
     * empty view.
     */
    final boolean replaceAdapter;
    DemandListCallback(MyDemandActivity myDemandActivity, boolean flag)
    {
        demandActivity = myDemandActivity;
        replaceAdapter = flag;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException ioexception)
    {
        super.onFailure(call, ioexception);
        demandActivity.listView.onRefreshComplete();
        // Reset on failure too. Otherwise DemandRefreshListener would keep seeing a request in
        // progress and ignore every later pull.
        demandActivity.requesting = false;
        demandActivity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response)
    {
        super.onSuccess(response);
        try
        {
            JSONArray jsonarray = (new JSONObject(response)).getJSONObject("data").getJSONArray("info");
            // For example, page 2 with an empty array shows the toast. Page 1 with an empty array
            // does not; it goes to the empty-view branch below instead.
            if (demandActivity.page > 1 && jsonarray.length() == 0)
                Toast.makeText(demandActivity.mContext, "\u5DF2\u7ECF\u6CA1\u6709\u66F4\u591A\u5566\u2026\u2026", Toast.LENGTH_SHORT).show();
            if (jsonarray.length() > 0)
            {
                demandActivity.emptyView.setVisibility(View.GONE);
                for (int i = 0; i < jsonarray.length(); i++)
                {
                    // demand is an activity field used as scratch. A new object on each pass keeps
                    // the list entries distinct, and after the loop the field holds the last
                    // demand parsed.
                    demandActivity.demand = new Demand();
                    demandActivity.demand.setId(jsonarray.getJSONObject(i).getString("id"));
                    demandActivity.demand.setDemandSn(jsonarray.getJSONObject(i).getString("demand_sn"));
                    demandActivity.demand.setStatus(jsonarray.getJSONObject(i).getString("status"));
                    demandActivity.demand.setCarTypeId(jsonarray.getJSONObject(i).getString("car_type_id"));
                    demandActivity.demand.setCarType(jsonarray.getJSONObject(i).getString("car_type"));
                    demandActivity.demand.setGoodsName(jsonarray.getJSONObject(i).getString("goods_name"));
                    demandActivity.demand.setGoodsVolume(jsonarray.getJSONObject(i).getString("goods_volume"));
                    demandActivity.demand.setGoodsWeight(jsonarray.getJSONObject(i).getString("goods_weight"));
                    demandActivity.demand.setOtherService(StringUtils.JsonStr2VlineStr(jsonarray.getJSONObject(i).getString("other_service")));
                    demandActivity.demand.setRemark(jsonarray.getJSONObject(i).getString("remark"));
                    demandActivity.demand.setAuditRemark(jsonarray.getJSONObject(i).getString("audit_remark"));
                    demandActivity.demand.setDistance(jsonarray.getJSONObject(i).getString("distance"));
                    demandActivity.demand.setDeliverTime(jsonarray.getJSONObject(i).getString("deliver_time"));
                    demandActivity.demand.setPrice(jsonarray.getJSONObject(i).getString("price"));
                    demandActivity.demand.setInsurancePrice(jsonarray.getJSONObject(i).getString("insurance_price"));
                    demandActivity.demand.setTip(jsonarray.getJSONObject(i).getString("tip"));
                    demandActivity.demand.setStartMapAddress(jsonarray.getJSONObject(i).getString("start_map_address"));
                    demandActivity.demand.setStartAddress(jsonarray.getJSONObject(i).getString("start_address"));
                    demandActivity.demand.setConsignor(jsonarray.getJSONObject(i).getString("consignor"));
                    demandActivity.demand.setConsignorPhone(jsonarray.getJSONObject(i).getString("consignor_phone"));
                    demandActivity.demand.setPassCity(jsonarray.getJSONObject(i).getString("pass_city"));
                    demandActivity.demand.setEndMapAddress(jsonarray.getJSONObject(i).getString("end_map_address"));
                    demandActivity.demand.setEndAddress(jsonarray.getJSONObject(i).getString("end_address"));
                    demandActivity.demand.setConsignee(jsonarray.getJSONObject(i).getString("consignee"));
                    demandActivity.demand.setConsigneePhone(jsonarray.getJSONObject(i).getString("consignee_phone"));
                    // Every key is read with getString, which throws when a key is missing. One
                    // incomplete row therefore aborts the loop: the demands already added stay in
                    // the list, but no new adapter is set.
                    demandActivity.demand.setBiddingRecordCount(jsonarray.getJSONObject(i).getString("biddingrecord_count"));
                    demandActivity.demands.add(demandActivity.demand);
                }

                // A new adapter over the full list is created for each page, so the list shows all
                // pages loaded so far. status is the value last set by DemandTypeZeroListener or
                // DemandTypeOneListener.
                demandActivity.demandAdapter = new DemandAdapter(demandActivity.mContext, demandActivity.demands, demandActivity.status);
                demandActivity.listView.setAdapter(demandActivity.demandAdapter);
                // The listener must be set on every new adapter, because the adapter it was set on
                // before has just been replaced.
                demandActivity.demandAdapter.setListener(new DemandItemActions(this));
            } else
            {
                // The empty view appears only on a fresh load, not when a later page is empty.
                if (replaceAdapter)
                    demandActivity.emptyView.setVisibility(View.VISIBLE);
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // Runs after the try, whether parsing succeeded or not.
        demandActivity.listView.onRefreshComplete();
        demandActivity.requesting = false;
        demandActivity.loading.dismiss();
    }
}
