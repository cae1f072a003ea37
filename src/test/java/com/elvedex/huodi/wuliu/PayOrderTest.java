/*
 * Robolectric tests of paying freight orders from the wallet with the pay password. Each test logs
 * in a user with a 100.00 wallet and the md5 of "123456" as pay password, then books an order for
 * that user. The first two tests reach the order through a scanned pay code and the order info
 * screen, and the first goes on through its pay button to the password popup. The third test opens
 * the popup directly with its own extras.
 */
package com.elvedex.huodi.wuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.wuliu.PayOrderInfoActivity;
import com.elvedex.huodi.activity.wuliu.PayScanActivity;
import com.elvedex.huodi.activity.wuliu.PopupPayWuLiuOrderActivity;
import com.elvedex.huodi.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    @Test
    public void payAScannedOrderWithThePayPassword() throws Exception {
        // The later wallet_amount and WaybillStatus checks read these same objects, so 100.00
        // minus the 23.00 paid is asserted as 77.00.
        JSONObject user = Wuliu.login("100.00", StringUtils.md5("123456"));
        JSONObject order = Wuliu.book(user.getString("id"), "钱七");
        PayScanActivity scan = Robolectric.buildActivity(PayScanActivity.class).setup().get();
        // The query carries the order's FTID, the courier's user_name and real_name, and
        // fgtransfer=3. The assertTrue requires the scan view to accept this text.
        assertTrue(((ZXingView) scan.findViewById(R.id.zx_view)).scanForTest("http://pay.elvedex.example/wuliu/pay_scan?ftid="
                + order.getString("FTID") + "&user_name=courier01&real_name=王五&user_id=9&fgtransfer=3"));

        PayOrderInfoActivity info = Wuliu.open(scan, PayOrderInfoActivity.class);
        TestSupport.waitFor(() -> info.findViewById(R.id.btnPay).isEnabled());
        // The courier named in the code must appear in the info screen's log lines under its TAG.
        assertTrue(ShadowLog.getLogsForTag(info.TAG).stream().anyMatch(log -> log.msg.contains("EmployeeUserName=courier01")
                && log.msg.contains("EmployeeRealName=王五")));
        // 10 + 2 a kg for 5 kg, and the transfer fee of the code
        assertEquals("23.00元", ((TextView) info.findViewById(R.id.tvFTotal)).getText().toString());
        Wuliu.click(info.findViewById(R.id.btnPay));

        PopupPayWuLiuOrderActivity pay = Wuliu.open(info, PopupPayWuLiuOrderActivity.class);
        assertEquals("¥23.00", ((TextView) pay.findViewById(R.id.tv_pay_num)).getText().toString());
        ((EditText) pay.findViewById(R.id.etPayPwd)).setText("123456");
        // No button is pressed here: entering the password alone leads to the popup finishing. The
        // test waits for that before it reads the toast and the result.
        TestSupport.waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10010, shadowOf(pay).getResultCode());
        assertEquals("77.00", user.getString("wallet_amount"));
        assertEquals("已支付", order.getString("WaybillStatus"));
    }

    /**
     * The code matches the first test's code apart from fdelive, which is present but empty. Pay
     * must still become enabled, and the total stays 23.00.
     */
    @Test
    public void aScannedCodeWithAnEmptyValueStillLoadsTheOrder() throws Exception {
        JSONObject user = Wuliu.login("100.00", StringUtils.md5("123456"));
        JSONObject order = Wuliu.book(user.getString("id"), "周九");
        PayScanActivity scan = Robolectric.buildActivity(PayScanActivity.class).setup().get();
        assertTrue(((ZXingView) scan.findViewById(R.id.zx_view)).scanForTest("http://pay.elvedex.example/wuliu/pay_scan?ftid="
                + order.getString("FTID") + "&user_name=courier01&real_name=王五&user_id=9&fdelive=&fgtransfer=3"));
        PayOrderInfoActivity info = Wuliu.open(scan, PayOrderInfoActivity.class);
        TestSupport.waitFor(() -> info.findViewById(R.id.btnPay).isEnabled());
        assertEquals("23.00元", ((TextView) info.findViewById(R.id.tvFTotal)).getText().toString());
    }

    @Test
    public void aWrongPayPasswordShowsTheMessageAndPaysNothing() throws Exception {
        JSONObject user = Wuliu.login("100.00", StringUtils.md5("123456"));
        JSONObject order = Wuliu.book(user.getString("id"), "孙八");
        // Opens the popup without scanning. FTIDS is a bracketed list that holds the one FTID.
        Intent intent = new Intent().putExtra("FTIDS", "[" + order.getString("FTID") + "]").putExtra("payNum", "20.00")
                .putExtra("encryption_code", "").putExtra("PayType", "1");
        PopupPayWuLiuOrderActivity pay = Robolectric.buildActivity(PopupPayWuLiuOrderActivity.class, intent).setup().get();
        ((EditText) pay.findViewById(R.id.etPayPwd)).setText("654321");
        TestSupport.waitFor(pay::isFinishing);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00", user.getString("wallet_amount"));
        // The wrong password leaves both the 100.00 balance and the order's IsPay flag unchanged.
        assertEquals("false", order.getString("IsPay"));
    }
}
