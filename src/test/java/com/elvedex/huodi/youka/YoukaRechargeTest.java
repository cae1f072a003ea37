/*
 * Robolectric tests of the oil card recharge screens, driven through the helpers of YoukaSupport
 * and checked against rows in the server's store. boundUser gives each test a user whose card is
 * bound. The first test then goes from the denomination grid to the step-two pay screen and on to
 * the recharge list, while the second opens step two directly with its own extras. Whether Alipay
 * reports a payment comes from PayTask's static test flag, which is reset after each test.
 */
package com.elvedex.huodi.youka;

import static com.elvedex.huodi.youka.YoukaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.youka.YoukaRechargeActivity;
import com.elvedex.huodi.activity.youka.YoukaRechargeAddActivity;
import com.elvedex.huodi.activity.youka.YoukaRechargeListActivity;
import com.elvedex.huodi.activity.youka.YoukaRechargeStep2Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding a card, choosing a denomination, paying the recharge and the recharge list. */
@RunWith(RobolectricTestRunner.class)
public class YoukaRechargeTest {

    /**
     * PayTask's paid flag is static. Without this reset, a test that set it to true would make the
     * next test's Alipay payment succeed.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    /** An applied user binds the card on the bind screen. */
    static JSONObject boundUser(String account) throws Exception {
        JSONObject user = login(account);
        JSONObject apply = new JSONObject();
        apply.put("user_id", user.getString("id"));
        apply.put("state", "0");
        // The application row is written straight into the server's store, before the bind screen
        // is opened.
        server().store.insert("oil_apply", apply);
        YoukaRechargeAddActivity add = start(YoukaRechargeAddActivity.class);
        ((EditText) add.findViewById(R.id.etOilCardId)).setText("1000113200009999");
        add.findViewById(R.id.button).performClick();
        confirm(dialog("系统消息"));
        assertEquals(10010, shadowOf(add).getResultCode());
        return user;
    }

    @Test
    public void boundCardPicksADenominationAndPaysByAlipayOnlyWhenPaid() throws Exception {
        JSONObject user = boundUser("13900000201");
        YoukaRechargeActivity recharge = start(YoukaRechargeActivity.class);
        GridView grid = (GridView) recharge.findViewById(R.id.gridView);
        // The grid is filled only after a load, so the test waits for all four denominations
        // before it clicks.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        recharge.findViewById(R.id.tvBtnTel).performClick();
        assertEquals(Intent.ACTION_DIAL, next(recharge).getAction());
        // Pay is pressed three times to check the order of its checks: first the agreement
        // checkbox, then a chosen denomination, and only then does it start step two.
        recharge.findViewById(R.id.btnPay).performClick();
        dialog("请勾选同意加油卡充值服务协议！");
        recharge.findViewById(R.id.checkBox5).performClick();
        TestSupport.waitFor(() -> true);
        recharge.findViewById(R.id.btnPay).performClick();
        dialog("请选择充值面额！");
        // The first denomination totals 100.00 and, as the next intent shows, has the id "1".
        clickItem(grid, 0);
        assertEquals("合计：100.00", ((TextView) recharge.findViewById(R.id.tvPayInfo)).getText().toString());
        TestSupport.waitFor(() -> true);
        recharge.findViewById(R.id.btnPay).performClick();
        Intent step2Intent = next(recharge);
        assertEquals("1", step2Intent.getStringExtra("denomination_id"));

        YoukaRechargeStep2Activity step2 = start(YoukaRechargeStep2Activity.class, step2Intent);
        step2.findViewById(R.id.btnRecharge).performClick();
        dialog("请选择充值支付方式！");
        step2.findViewById(R.id.rbAlipay).performClick();
        step2.findViewById(R.id.btnRecharge).performClick();
        TestSupport.waitFor(() -> step2.findViewById(R.id.btnRecharge).isEnabled());
        // The pause gives the unpaid Alipay attempt time to return. The null check below then
        // means that no screen was started, rather than that none had been started yet.
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        assertNull(shadowOf(step2).getNextStartedActivity());
        assertEquals("0", server().store.find("oil_deposit", "user_id", user.getString("id")).getString("is_pay"));

        // With the flag set, the same button pays: the list screen starts, the toast shows and
        // step two finishes. The user then has is_oil_card "1" and integral "10" after the 100.00
        // recharge.
        PayTask.setPaidForTest(true);
        step2.findViewById(R.id.btnRecharge).performClick();
        assertEquals(YoukaRechargeListActivity.class.getName(), next(step2).getComponent().getClassName());
        assertEquals("支付宝支付成功!", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> step2.isFinishing());
        assertEquals("1", member(user).getString("is_oil_card"));
        assertEquals("10", member(user).getString("integral"));

        YoukaRechargeListActivity list = start(YoukaRechargeListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("油卡充值：100元", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_tv_remark)).getText().toString());
    }

    @Test
    public void weChatPathAsksForTheWeChatOrderAndTheAmountKeepsTwoDecimals() throws Exception {
        JSONObject user = boundUser("13900000202");
        Intent intent = new Intent();
        intent.putExtra("denomination_id", "2");
        intent.putExtra("posit_amount", "200");
        YoukaRechargeStep2Activity step2 = start(YoukaRechargeStep2Activity.class, intent);
        EditText amount = (EditText) step2.findViewById(R.id.et_recharge_num);
        amount.setText("12.345");
        // The amount field cuts to two decimals rather than rounding, so 12.345 becomes 12.34, not
        // 12.35.
        assertEquals("12.34", amount.getText().toString());
        amount.setText("05");
        // A leading zero takes no further digit, so "05" is left as "0", which the recharge then
        // refuses.
        assertEquals("0", amount.getText().toString());
        step2.findViewById(R.id.rbWeChat).performClick();
        step2.findViewById(R.id.btnRecharge).performClick();
        dialog("充值金额填写错误！");
        amount.setText("200");
        step2.findViewById(R.id.btnRecharge).performClick();
        // The oil_deposit row shows that the WeChat request reached the server. The sleep then
        // leaves time for a screen to be started before the test checks that none was.
        TestSupport.waitFor(() -> !server().store.findAll("oil_deposit", "user_id", user.getString("id")).isEmpty());
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        assertNull(shadowOf(step2).getNextStartedActivity());
        assertTrue(server().store.find("oil_deposit", "user_id", user.getString("id")).getString("is_pay").equals("0"));
    }
}
