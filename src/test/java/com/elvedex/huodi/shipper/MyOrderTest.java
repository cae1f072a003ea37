/*
 * Robolectric tests for the shipper's order list and order detail screens, run against the test
 * server's in-memory store. order() inserts a paid order for a fresh demand and returns the stored
 * object itself, so changes the server makes later show up on it. Each test starts an activity,
 * waits with TestSupport.waitFor for the asynchronous load, clicks through the screens and then
 * checks both the views and the stored records.
 */
package com.elvedex.huodi.shipper;

import static com.elvedex.huodi.TestSupport.confirm;
import static com.elvedex.huodi.TestSupport.next;
import static com.elvedex.huodi.TestSupport.start;
import static com.elvedex.huodi.shipper.ShipperSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.EvaluateDriverActivity;
import com.elvedex.huodi.activity.MyOrderActivity;
import com.elvedex.huodi.activity.MyOrderDetailActivity;
import com.elvedex.huodi.db.entity.OrderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    /** A paid order of the shipper's demand with a driver, in the given state. */
    static JSONObject order(JSONObject shipper, JSONObject driver, String state) throws Exception {
        // The demand is created at a price of 200.0 and marked with status "2" before the order
        // points at it by id.
        JSONObject demand = demand(shipper, "200.0");
        demand.put("status", "2");
        // Passing true makes the fastjson object keep its keys in insertion order.
        JSONObject order = new JSONObject(true);
        order.put("demand_id", demand.getString("id"));
        order.put("shipper_user_id", shipper.getString("id"));
        order.put("car_owner_user_id", driver.getString("id"));
        order.put("order_state", state);
        order.put("pay_state", "1");
        order.put("pay_way", "3");
        // These fields are stored as empty strings, so each key is present in the record.
        for (String key : new String[]{"vehicle_id", "coupons_id", "insurance_id", "third_party_id", "abnormal_instructions",
                "refund", "order_remark", "loading_time", "delivery_time"}) {
            order.put(key, "");
        }
        for (String key : new String[]{"order_amount", "real_pay_amount", "wallet_money"}) {
            order.put(key, "200.00");
        }
        order.put("preferential_amount", "0.00");
        // An insurance price of zero keeps the detail callback from reading insured_introduce.
        order.put("insurance_price", "0");
        order.put("add_time", "1700000000");
        order.put("order_time", "1700000000");
        order.put("arrival_goods_pictures", new JSONArray());
        // insert assigns the id, so order_sn can only be built after it, for example "DD" plus the
        // new id.
        store().insert("order", order);
        order.put("order_sn", "DD" + order.getString("id"));
        return order;
    }

    /**
     * The adapter holds two rows besides the orders, so a count of 2 means no order is listed and
     * position 1 holds the first order.
     */
    private static String listed(ListView list) {
        return list.getAdapter().getCount() == 2 ? "" : ((OrderEntity) list.getAdapter().getItem(1)).getOrderId();
    }

    @Test
    public void ordersFilterByState() throws Exception {
        JSONObject shipper = shipper("0");
        JSONObject driver = driver("赵师傅", "1");
        JSONObject running = order(shipper, driver, "2");
        JSONObject done = order(shipper, driver, "5");
        JSONObject cancelled = order(shipper, driver, "-1");
        MyOrderActivity activity = start(MyOrderActivity.class, new Intent());
        ListView list = list(activity, R.id.list_view_my_order);
        TestSupport.waitFor(() -> list.getAdapter() != null && listed(list).equals(running.getString("id")));
        assertEquals(3, list.getAdapter().getCount());
        ((RadioButton) activity.findViewById(R.id.radioButton2)).setChecked(true);
        TestSupport.waitFor(() -> listed(list).equals(done.getString("id")));
        assertEquals(3, list.getAdapter().getCount());
        ((RadioButton) activity.findViewById(R.id.radioButton3)).setChecked(true);
        TestSupport.waitFor(() -> listed(list).equals(cancelled.getString("id")));
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void orderDetailRemindAndConfirmReceipt() throws Exception {
        JSONObject shipper = shipper("0");
        JSONObject driver = driver("钱师傅", "1");
        // State "0" is the case where the detail screen offers notifying the driver; after the
        // reminder the server moves the order to state "1".
        JSONObject waiting = order(shipper, driver, "0");
        MyOrderDetailActivity detail = start(MyOrderDetailActivity.class, new Intent()
                .putExtra("order_id", waiting.getString("id")).putExtra("driver_id", driver.getString("id")));
        Button bottom = (Button) detail.findViewById(R.id.btn_bottom_common);
        TestSupport.waitFor(() -> bottom.getText().toString().equals("通知司机来接货"));
        assertEquals("钱师傅", ((TextView) detail.findViewById(R.id.tv_driver_name)).getText().toString());
        bottom.performClick();
        confirm(dialog("通知司机来接货"));
        TestSupport.waitFor(() -> "提醒成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", waiting.getString("order_state"));

        // a delivered order: from the list to its detail, receipt confirmed with the pay password
        JSONObject delivered = order(shipper, driver, "3");
        // The waypoint is put on the demand, not the order, and its consignee fields are empty
        // strings so only the address matters.
        store().find("demand", "id", delivered.getString("demand_id")).put("pass_city", new JSONArray().fluentAdd(new JSONObject()
                .fluentPut("pass_map_address", "途经点").fluentPut("pass_consignee", "").fluentPut("pass_consignee_phone", "")));
        // Changing the returned order after insert also changes the stored record, so the detail
        // response carries one picture served by the test server.
        delivered.put("arrival_goods_pictures", new JSONArray().fluentAdd(TestSupport.server().url() + "/arrival.jpg"));
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent());
        ListView list = list(orders, R.id.list_view_my_order);
        TestSupport.waitFor(() -> list.getAdapter() != null && listed(list).equals(delivered.getString("id")));
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_tv_order_state).performClick();
        MyOrderDetailActivity deliveredDetail = next(orders, MyOrderDetailActivity.class);
        Button confirmButton = (Button) deliveredDetail.findViewById(R.id.btn_bottom_common);
        // The service link becomes visible only for states 2 and 3, so this waits until the detail
        // has been applied.
        TestSupport.waitFor(() -> deliveredDetail.findViewById(R.id.layout_to_service).isShown());
        // the waypoint icon keeps its own margin and height beside the 200 px arrival picture
        LinearLayout.LayoutParams waypoint = (LinearLayout.LayoutParams) ((LinearLayout) deliveredDetail.findViewById(R.id.layout_pass_box_left)).getChildAt(0).getLayoutParams();
        assertEquals(75, waypoint.topMargin);
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, waypoint.height);
        assertEquals(200, ((LinearLayout) deliveredDetail.findViewById(R.id.layout_arrival_goods_pictures)).getChildAt(0).getLayoutParams().height);
        // Confirming receipt needs the pay password and a success dialog, after which the order is
        // in state "4" and the evaluation screen opens for this driver.
        confirmButton.performClick();
        payPassword(deliveredDetail, PAY_PASSWORD);
        confirm(dialog("确认收货成功！"));
        assertEquals("4", delivered.getString("order_state"));
        assertEquals(driver.getString("id"), next(deliveredDetail, EvaluateDriverActivity.class).getIntent().getStringExtra("driver_id"));

        // back in the list the order has left the unfinished ones
        shadowOf(orders).receiveResult(shadowOf(orders).getNextStartedActivityForResult().intent, 0, null);
        TestSupport.waitFor(() -> !listed(list).equals(delivered.getString("id")));
    }
}
