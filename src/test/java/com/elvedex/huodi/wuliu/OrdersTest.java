/*
 * Checks the shipper's order list and an order's detail screen. An order booked before the list
 * opens is shown at once. A second order booked afterwards appears only after a pull-down refresh,
 * at the top, with its FTID as the waybill number and the unpaid status. Tapping it opens the
 * detail, which shows the receiver, the booked status and one history entry.
 */
package com.elvedex.huodi.wuliu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.wuliu.FaHuoOrderActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Casts the found view to TextView, so the id must name a text view.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void myOrdersRefreshAndAnOrdersDetailWithItsStatusHistory() throws Exception {
        String userId = Wuliu.login("0", "").getString("id");
        Wuliu.book(userId, "王五");
        FaHuoOrderActivity orders = Robolectric.buildActivity(FaHuoOrderActivity.class).setup().get();
        ListView rows = Wuliu.rows(orders);
        TestSupport.waitFor(() -> Wuliu.count(rows) == 1);

        // The order is written to the store while the list is already open, so it only shows up
        // after the pull-down.
        JSONObject second = Wuliu.book(userId, "赵六");
        Wuliu.pullDown(orders.findViewById(R.id.pullToRefreshListView));
        TestSupport.waitFor(() -> Wuliu.count(rows) == 2);
        View row = Wuliu.firstRow(rows);
        assertEquals("运单号：" + second.getString("FTID"), ((TextView) row.findViewById(R.id.txtFaHuoOrderId)).getText().toString());
        assertEquals("待支付", ((TextView) row.findViewById(R.id.txtFaHuoOrderStatus)).getText().toString());

        // Tapping the first row starts the detail screen with an intent, which the test then uses
        // to build that screen.
        rows.performItemClick(row, 1, 1);
        Intent next = shadowOf(orders).getNextStartedActivity();
        FaHuoOrderDetailActivity detail = Robolectric.buildActivity(FaHuoOrderDetailActivity.class, next).setup().get();
        ListView history = (ListView) detail.findViewById(R.id.listview);
        TestSupport.waitFor(() -> history.getAdapter() != null);
        // The receiver's name and phone appear after the "收货人：" label, joined with no separator.
        assertEquals("收货人：赵六13900000002", text(detail, R.id.txtCsigeNamePhone));
        assertEquals("已预约", text(detail, R.id.txtFaHuoOrderStatus));
        assertEquals(1, history.getAdapter().getCount());
    }
}
