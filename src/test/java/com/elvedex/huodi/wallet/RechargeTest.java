/*
 * Tests a wallet recharge through the Alipay and WeChat choices, reading the wallet_record rows
 * and the user's wallet_amount from the server store. PayTask.setPaidForTest decides whether the
 * Alipay step reports the payment as made, and the @After hook sets it back to false so the next
 * test starts unpaid. An unpaid attempt leaves a pending record and an unchanged balance. A paid
 * one completes its record, raises the balance and opens the pay-result screen.
 */
package com.elvedex.huodi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.MyDemandPayResultActivity;
import com.elvedex.huodi.activity.RechargeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    /**
     * Returns every deposit row of this user. The tests index the list by the order in which the
     * deposits were made.
     */
    private static List<JSONObject> deposits(JSONObject user) {
        return WalletFixture.store().findAll("wallet_record", "user_id", user.getString("id"));
    }

    /**
     * Fills in the amount, picks the payment radio by its id and taps recharge, the same steps a
     * user takes.
     */
    private static void pay(RechargeActivity recharge, int way, String amount) {
        ((EditText) recharge.findViewById(R.id.et_recharge_num)).setText(amount);
        recharge.findViewById(way).performClick();
        recharge.findViewById(R.id.btnRecharge).performClick();
    }

    @Test
    public void alipayKeepsTheDepositPendingUntilPaid() throws Exception {
        JSONObject user = WalletFixture.signIn("0.00");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // With no payment method chosen, the tap must raise the choose-method alert and write no
        // record.
        recharge.findViewById(R.id.btnRecharge).performClick();
        assertEquals("请选择充值支付方式！", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertEquals(0, deposits(user).size());

        pay(recharge, R.id.rbAlipay, "50");
        // The button is enabled again when the attempt is over. Together with one stored record,
        // that marks the end of the first, unpaid attempt.
        TestSupport.waitFor(() -> recharge.findViewById(R.id.btnRecharge).isEnabled() && deposits(user).size() == 1);
        // The sleep and the main-looper idle let any late callback run first, so the checks that
        // no money moved and no screen opened are not made too early.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", deposits(user).get(0).getString("operation_state"));
        assertEquals("0.00", user.getString("wallet_amount"));
        assertNull(shadowOf(recharge).getNextStartedActivity());

        // The second attempt is paid. Its record, at index 1, must become operation_state "1", and
        // the balance must go from 0.00 + 50 to "50.00".
        PayTask.setPaidForTest(true);
        pay(recharge, R.id.rbAlipay, "50");
        TestSupport.waitFor(() -> "50.00".equals(user.getString("wallet_amount")));
        assertEquals("1", deposits(user).get(1).getString("operation_state"));
        TestSupport.waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        assertEquals(MyDemandPayResultActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatGoesAsFarAsTheSdkWithoutWechat() throws Exception {
        JSONObject user = WalletFixture.signIn("0.00");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // With no WeChat app present the flow stops once the pending record is written. The record
        // therefore stays "0" and the balance stays "0.00".
        pay(recharge, R.id.rbWechat, "20");
        TestSupport.waitFor(() -> recharge.findViewById(R.id.btnRecharge).isEnabled() && deposits(user).size() == 1);
        assertEquals("0", deposits(user).get(0).getString("operation_state"));
        assertEquals("0.00", user.getString("wallet_amount"));
    }
}
