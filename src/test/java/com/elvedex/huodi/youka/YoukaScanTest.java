/*
 * Scans a fuel-truck order code and pays it with 油点 from the member's balance. With too little
 * balance, the pay tap stops at a message. After the balance is raised to 200.00, a confirmed
 * payment of 142.0 leaves 58.00.
 */
package com.elvedex.huodi.youka;

import static com.elvedex.huodi.youka.YoukaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.youka.YoukaScanActivity;
import com.elvedex.huodi.activity.youka.YoukaScanOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying a scanned fuel-truck order with 油点. */
@RunWith(RobolectricTestRunner.class)
public class YoukaScanTest {

    @Test
    public void scannedOrderIsPaidFromTheWalletOnlyWhenTheBalanceCoversIt() throws Exception {
        JSONObject user = login("13900000702");
        YoukaScanActivity scan = start(YoukaScanActivity.class);
        ((ZXingView) scan.findViewById(R.id.zx_view)).scanForTest("JY0002");
        // The scanned code comes back as the order_sn extra of the order screen's intent.
        Intent orderIntent = next(scan);
        assertEquals("JY0002", orderIntent.getStringExtra("order_sn"));

        YoukaScanOrderActivity order = start(YoukaScanOrderActivity.class, orderIntent);
        TextView pay = (TextView) order.findViewById(R.id.tv_pay_money);
        // The amount shows as negative here, the state in which the pay tap below only reports the
        // short balance.
        TestSupport.waitFor(() -> pay.getText().toString().contains("-142.0"));
        order.findViewById(R.id.btn_to_pay).performClick();
        dialog("油点余额不足，请先充值！");

        member(user).put("oil_card_amount", "200.00");
        // A new order screen is started with the same intent, so the raised balance is read afresh
        // and the plain amount is shown.
        YoukaScanOrderActivity again = start(YoukaScanOrderActivity.class, orderIntent);
        TestSupport.waitFor(() -> "142.0油点".equals(((TextView) again.findViewById(R.id.tv_pay_money)).getText().toString()));
        again.findViewById(R.id.btn_to_pay).performClick();
        confirm(dialog("确定支付此订单吗？"));
        confirm(dialog("订单支付成功！"));
        assertEquals(10010, shadowOf(again).getResultCode());
        // 200.00 minus 142.0 is 58.00, stored with two decimals.
        assertEquals("58.00", member(user).getString("oil_card_amount"));
    }
}
