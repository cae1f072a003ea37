/*
 * Drives a driver's rating of the shipper. An order made through bid, choice and payment is set to
 * order_state "4", and the detail screen's bottom button opens the rating screen. One checked
 * remark and a four-star rating are submitted. The test then checks the order row for the finished
 * state, the score and the remark text, and the rating screen's result code.
 */
package com.elvedex.huodi.driver;

import static com.elvedex.huodi.TestSupport.confirm;
import static com.elvedex.huodi.TestSupport.demand;
import static com.elvedex.huodi.TestSupport.next;
import static com.elvedex.huodi.TestSupport.start;
import static com.elvedex.huodi.driver.DriverSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.driver.DriverOrderDetailActivity;
import com.elvedex.huodi.activity.driver.EvaluateShipperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluateShipperTest {

    @Test
    public void driverRatesTheShipperOfAReceivedOrder() throws Exception {
        JSONObject shipper = shipper();
        JSONObject driver = driver(true);
        // The demand gets a fixed time in seconds; the driver's bid is needed before chooseAndPay
        // can pick this driver.
        JSONObject demand = demand(shipper, "1", "80", "10", 1700000000L);
        post("SupplyGoods.Offer", "car_owner_user_id", driver.getString("id"), "demand_id", demand.getString("id"), "leave_word", "");
        JSONObject order = chooseAndPay(demand, driver);
        // State "4" makes the detail screen show the rate-shipper button.
        order.put("order_state", "4");

        DriverOrderDetailActivity detail = start(DriverOrderDetailActivity.class, new Intent().putExtra("order_id", order.getString("id")));
        TestSupport.waitFor(() -> "评价货主".contentEquals(((TextView) detail.findViewById(R.id.btn_bottom_common)).getText()));
        detail.findViewById(R.id.btn_bottom_common).performClick();
        EvaluateShipperActivity screen = next(detail, EvaluateShipperActivity.class);
        TestSupport.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_shipper_name)).getText().length() > 0);
        // The shipper is shown by account number.
        assertEquals(shipper.getString("user_account"), ((TextView) screen.findViewById(R.id.tv_shipper_name)).getText().toString());
        ((CheckBox) screen.findViewById(R.id.checkBox1)).setChecked(true);
        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(4);
        screen.findViewById(R.id.btn_post_evaluate).performClick();

        confirm(dialog("评价成功！"));
        // Submitting moves the order to "6". The rating 4 is stored as "4.0", and the remark as
        // the checked box's text followed by a comma.
        assertEquals("6", order.getString("order_state"));
        assertEquals("4.0", order.getString("shipper_score"));
        assertEquals("货物描述准确,", order.getString("shipper_evaluation"));
        assertTrue(screen.isFinishing());
        // The rating screen finishes with result code 80000, as the test expects.
        assertEquals(80000, shadowOf(screen).getResultCode());
    }
}
