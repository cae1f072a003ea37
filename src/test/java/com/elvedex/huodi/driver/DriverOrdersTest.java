/*
 * Checks the driver's side of a paid order: finding it in the order list, the detail screen's
 * bottom button for each order_state, and the loading and delivery confirmations with an arrival
 * picture. It also covers the call to the shipper and a refused change. Orders are made through
 * the same server services the apps call (a bid, then choosing and paying). Tests set up each case
 * by changing order_state directly in the store's row. They read the outcome back both from that
 * row and through the shipper's order-details service.
 */
package com.elvedex.huodi.driver;

import static com.elvedex.huodi.TestSupport.confirm;
import static com.elvedex.huodi.TestSupport.demand;
import static com.elvedex.huodi.TestSupport.next;
import static com.elvedex.huodi.TestSupport.start;
import static com.elvedex.huodi.driver.DriverSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.driver.DriverMainActivity;
import com.elvedex.huodi.activity.driver.DriverOrderActivity;
import com.elvedex.huodi.activity.driver.DriverOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The driver's orders: the list by state, an order's detail, its status changes and arrival pictures. */
@RunWith(RobolectricTestRunner.class)
public class DriverOrdersTest {

    /** A paid order of the driver: the driver grabbed the demand, the shipper chose and paid. */
    private static JSONObject order(JSONObject shipper, JSONObject driver) throws Exception {
        // The demand is due now, in seconds. The driver's bid, with an empty message, is what lets
        // chooseAndPay pick this driver.
        JSONObject demand = demand(shipper, "1", "60", "8", System.currentTimeMillis() / 1000);
        post("SupplyGoods.Offer", "car_owner_user_id", driver.getString("id"), "demand_id", demand.getString("id"), "leave_word", "");
        return chooseAndPay(demand, driver);
    }

    /**
     * Opens the detail screen for an order by id, and returns once the bottom button has any text,
     * that is once the screen has loaded the order.
     */
    private static DriverOrderDetailActivity detail(JSONObject order) throws Exception {
        DriverOrderDetailActivity detail = start(DriverOrderDetailActivity.class, new Intent().putExtra("order_id", order.getString("id")));
        Button button = (Button) detail.findViewById(R.id.btn_bottom_common);
        TestSupport.waitFor(() -> button.getText().length() > 0);
        return detail;
    }

    /**
     * Reads the order state as the shipper's service reports it, to show that a driver's action
     * reached the server and not just the screen.
     */
    private static String shipperSees(JSONObject order) throws Exception {
        return post("Shipper.Order_details", "shipper_user_id", order.getString("shipper_user_id"), "order_id", order.getString("id"))
                .getJSONObject("info").getString("order_state");
    }

    @Test
    public void driverLoadsDeliversWithProofAndCallsTheShipper() throws Exception {
        JSONObject shipper = shipper();
        JSONObject driver = driver(true);
        JSONObject order = order(shipper, driver);

        DriverMainActivity main = start(DriverMainActivity.class, new Intent());
        main.findViewById(R.id.btn_list_driver_order).performClick();
        DriverOrderActivity orders = next(main, DriverOrderActivity.class);
        ListView list = listIn(orders.findViewById(R.id.list_view_driver_order));
        TestSupport.waitFor(() -> rows(list).size() == 1);
        // The state text of the only row is also the click target that opens the detail screen;
        // the row view comes from the adapter, so its click handler is bound.
        TextView state = row(list, 0).findViewById(R.id.item_tv_order_state);
        assertEquals("待装货", state.getText().toString());
        state.performClick();

        DriverOrderDetailActivity detail = next(orders, DriverOrderDetailActivity.class);
        Button button = (Button) detail.findViewById(R.id.btn_bottom_common);
        TestSupport.waitFor(() -> "货物已装车".contentEquals(button.getText()));
        // The call button is expected to start an activity whose data is a tel: URI of the
        // shipper's account number.
        detail.findViewById(R.id.img_btn_call).performClick();
        assertEquals("tel:" + shipper.getString("user_account"), shadowOf(detail).getNextStartedActivity().getDataString());

        // Confirming the loading takes two dialogs: a "系统提示" dialog that is cancelled, then the
        // question that is confirmed; the result dialog follows.
        button.performClick();
        cancel(dialog("系统提示"));
        confirm(dialog("确定货物已装车了吗？"));
        dialog("确认装车成功！");
        // The shipper's service reports "2" after loading and "3" after delivery, and the button
        // text moves on with each.
        assertEquals("2", shipperSees(order));
        TestSupport.waitFor(() -> "货物已送达".contentEquals(button.getText()));

        detail.findViewById(R.id.tv_btn_upload_img).performClick();
        pickPhoto(detail);
        LinearLayout pictures = (LinearLayout) detail.findViewById(R.id.layout_arrival_goods_pictures);
        TestSupport.waitFor(() -> pictures.getChildCount() == 1);
        // The picture count is read from the order row itself, which the upload changed on the
        // server.
        assertEquals(1, order.getJSONArray("arrival_goods_pictures").size());

        button.performClick();
        confirm(dialog("确定货物已经送达了吗？"));
        dialog("货物确认送达成功！");
        assertEquals("3", shipperSees(order));
        TestSupport.waitFor(() -> "等待货主确认收货".contentEquals(button.getText()));
    }

    @Test
    public void eachOrderStateShowsItsButton() throws Exception {
        JSONObject order = order(shipper(), driver(true));
        // States 0 and 1 share the loading button, 4 and 5 the rate-shipper button, and 6 and 7
        // the completed label. Each case changes the row and then opens a fresh detail screen.
        String[][] cases = {{"0", "货物已装车"}, {"1", "货物已装车"}, {"2", "货物已送达"}, {"3", "等待货主确认收货"},
                {"4", "评价货主"}, {"5", "评价货主"}, {"6", "已完成"}, {"7", "已完成"}};
        for (String[] c : cases) {
            order.put("order_state", c[0]);
            assertEquals("state " + c[0], c[1], ((Button) detail(order).findViewById(R.id.btn_bottom_common)).getText().toString());
        }
    }

    @Test
    public void aStatusChangeTheOrderNoLongerAllowsChangesNothing() throws Exception {
        JSONObject order = order(shipper(), driver(true));
        // The screen loads at state 2, showing the delivery button, and the row then moves to 4
        // behind it, so the delivery request sent by the click is expected to be refused.
        order.put("order_state", "2");
        DriverOrderDetailActivity detail = detail(order);
        order.put("order_state", "4");

        detail.findViewById(R.id.btn_bottom_common).performClick();
        cancel(dialog("系统提示"));
        confirm(dialog("确定货物已经送达了吗？"));
        dialog("货物确认送达失败！");
        // The failure dialog appears and the row keeps state 4: a refused change leaves the order
        // as it was.
        assertEquals("4", order.getString("order_state"));
    }
}
