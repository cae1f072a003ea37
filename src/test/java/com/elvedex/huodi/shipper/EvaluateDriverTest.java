/*
 * Drives the driver-rating screen against stub data from ShipperSupport: a shipper, a driver, and
 * an order between them in state 4. It waits for the driver's name to load, then checks that an
 * empty submission is refused with no score stored. It then sets four stars and toggles labels,
 * and checks that the score, the text and the new order state 5 land on the stored order before
 * the screen closes.
 */
package com.elvedex.huodi.shipper;

import static com.elvedex.huodi.TestSupport.confirm;
import static com.elvedex.huodi.TestSupport.next;
import static com.elvedex.huodi.TestSupport.start;
import static com.elvedex.huodi.shipper.ShipperSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.EvaluateDriverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluateDriverTest {

    @Test
    public void rateTheDriverWithScoreAndLabels() throws Exception {
        JSONObject shipper = shipper("0");
        JSONObject driver = driver("孙师傅", "1");
        JSONObject order = MyOrderTest.order(shipper, driver, "4");
        EvaluateDriverActivity activity = start(EvaluateDriverActivity.class, new Intent()
                .putExtra("order_id", order.getString("id")).putExtra("driver_id", driver.getString("id")));
        // Waiting for the loaded name makes sure the driver fetch has finished before any click
        // reaches the screen.
        TestSupport.waitFor(() -> "孙师傅".equals(((TextView) activity.findViewById(R.id.tv_driver_name)).getText().toString()));

        // nothing written: refused before posting
        activity.findViewById(R.id.btn_submit_evaluation).performClick();
        dialog("请填写评价内容！").dismiss();
        assertNull(order.getString("score"));

        ((RatingBar) activity.findViewById(R.id.evaluate_ratingBar)).setRating(4);
        ((CheckBox) activity.findViewById(R.id.cb_label_1)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.cb_label_3)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.cb_label_1)).setChecked(false);
        // Checking a label appends its text to the evaluation box and unchecking removes it:
        // checking 1 and 3, then unchecking 1, leaves only label 3's text with its trailing comma.
        assertEquals("货物完好,", ((EditText) activity.findViewById(R.id.et_evaluation)).getText().toString());
        activity.findViewById(R.id.btn_submit_evaluation).performClick();
        confirm(dialog("评价成功！"));
        // The rating is stored as a float string, so four stars reads 4.0; the text stored is
        // exactly what the box held.
        assertEquals("4.0", order.getString("score"));
        assertEquals("货物完好,", order.getString("evaluation"));
        assertEquals("5", order.getString("order_state"));
        TestSupport.waitFor(activity::isFinishing);
    }
}
