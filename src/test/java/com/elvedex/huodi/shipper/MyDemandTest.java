/*
 * Covers the shipper's own demand list and the screens reached from it, using demands, drivers and
 * bids seeded in the stub store. The first test switches the list's tabs, follows a refused
 * demand's edit button to the home screen, and cancels a demand that is taking bids. The second
 * checks the detail screen's price and insurance and the bid count, then opens the bidding records
 * and a driver. Lists are read through their adapters, where the first real row sits at position 1
 * and counts run two above the number of rows (3 for one demand, 4 for two bids).
 */
package com.elvedex.huodi.shipper;

import static com.elvedex.huodi.TestSupport.confirm;
import static com.elvedex.huodi.TestSupport.next;
import static com.elvedex.huodi.TestSupport.start;
import static com.elvedex.huodi.shipper.ShipperSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.DemandDetailActivity;
import com.elvedex.huodi.activity.DriverDetailActivity;
import com.elvedex.huodi.activity.MyDemandActivity;
import com.elvedex.huodi.activity.MyDemandBiddingRecordActivity;
import com.elvedex.huodi.db.entity.Demand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyDemandTest {

    /**
     * Reads the demand at adapter position 1, the first real row, to tell which demand the current
     * tab is showing.
     */
    private static String id(ListView list) {
        return ((Demand) list.getAdapter().getItem(1)).getId();
    }

    @Test
    public void myDemandsFilterEditAndCancel() throws Exception {
        JSONObject shipper = shipper("0");
        JSONObject rejected = demand(shipper, "150.0");
        rejected.put("status", "-1");
        rejected.put("audit_remark", "地址不清");
        JSONObject bidding = demand(shipper, "200.0");
        MyDemandActivity activity = start(MyDemandActivity.class, new Intent());
        ListView list = list(activity, R.id.list_view_my_demand);
        // A count of 3 means the default tab has loaded exactly one demand, the bidding one, which
        // row 1 then shows.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(bidding.getString("demand_sn"), ((TextView) row.findViewById(R.id.item_tv_order_id)).getText().toString());

        // the other tab lists the demand under review or refused; a refused one is edited on the home screen
        ((RadioButton) activity.findViewById(R.id.radioButton1)).setChecked(true);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && id(list).equals(rejected.getString("id")));
        View refused = list.getAdapter().getView(1, null, list);
        assertEquals("未通过", ((TextView) refused.findViewById(R.id.item_tv_order_state)).getText().toString());
        refused.findViewById(R.id.item_btn_edit).performClick();
        // getNextStartedActivity returns the intent launched by the edit click without running
        // that activity, so its target and extras can be checked.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.elvedex.huodi.activity.MainActivity", edit.getComponent().getClassName());
        assertEquals(rejected.getString("id"), edit.getStringExtra("demand_id"));

        // cancelling the one taking bids
        ((RadioButton) activity.findViewById(R.id.radioButton2)).setChecked(true);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && id(list).equals(bidding.getString("id")));
        // Cancelling first asks for confirmation; after confirm, the stored demand's status
        // becomes -2 and a success toast follows.
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_btn_cancel).performClick();
        confirm(dialog("操作提示"));
        TestSupport.waitFor(() -> "-2".equals(bidding.getString("status")));
        TestSupport.waitFor(() -> "货源订单取消成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void demandDetailAndBiddingRecords() throws Exception {
        JSONObject shipper = shipper("0");
        JSONObject demand = demand(shipper, "180.0");
        // Insurance 5 and tip 10 on a price of 180 give the pay price later found on the bidding
        // records intent: 180 + 5 + 10 = 195.0.
        demand.put("insurance_id", "1");
        demand.put("insurance_price", "5");
        demand.put("tip", "10");
        JSONObject first = driver("张师傅", "1");
        JSONObject second = driver("李师傅", "1");
        bid(demand, first);
        bid(demand, second);

        DemandDetailActivity detail = start(DemandDetailActivity.class, new Intent().putExtra("demand_id", demand.getString("id")));
        TestSupport.waitFor(() -> demand.getString("demand_sn").equals(((TextView) detail.findViewById(R.id.tv_order_sn)).getText().toString()));
        assertEquals("¥180.0", ((TextView) detail.findViewById(R.id.tv_order_price)).getText().toString());
        // Only the start of the insurance text is checked, where the amount appears formatted as
        // 5.0.
        assertTrue(((TextView) detail.findViewById(R.id.tv_order_insurance)).getText().toString().startsWith("已投5.0元 货物"));

        MyDemandActivity demands = start(MyDemandActivity.class, new Intent());
        ListView demandList = list(demands, R.id.list_view_my_demand);
        TestSupport.waitFor(() -> demandList.getAdapter() != null && demandList.getAdapter().getCount() == 3);
        View row = demandList.getAdapter().getView(1, null, demandList);
        // The offer count shows the two bids placed above.
        assertEquals("2", ((TextView) row.findViewById(R.id.item_tv_offer_count)).getText().toString());
        row.findViewById(R.id.item_btn_view_offer_list).performClick();
        MyDemandBiddingRecordActivity records = next(demands, MyDemandBiddingRecordActivity.class);
        assertEquals("195.0", records.getIntent().getStringExtra("pay_price"));
        ListView list = list(records, R.id.list_view_bidding_record);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals("李师傅", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.item_tv_real_name)).getText().toString());

        // the second row opens the second driver
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        DriverDetailActivity driver = next(records, DriverDetailActivity.class);
        assertEquals(second.getString("id"), driver.getIntent().getStringExtra("driver_id"));
    }
}
