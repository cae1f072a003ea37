/*
 * Tests the withdrawal screen's amount checks and a full Alipay withdrawal. The typed amount is
 * checked against a 5000 yuan maximum, then against the balance with a 0.6% fee that is at least 1
 * yuan, and checked again while the user keeps typing. A valid amount then goes through the
 * pay-password popup to the result screen. A third_party row of type "1" for the user is inserted
 * before the activity starts. The test waits for the bind view, the fee text and the balance to
 * load before it types anything.
 */
package com.elvedex.huodi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.RefoundActivity;
import com.elvedex.huodi.activity.RefoundResultActivity;
import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /**
     * Built inside the test before type() is first called, since type() finds its field through
     * this activity.
     */
    private RefoundActivity refund;

    /** Types an amount the way a user does: a tap on the field, then the text. */
    private EditText type(String amount) {
        // The tap comes first because the later checks in the test tell apart a new tap from
        // typing that goes on without one.
        EditText field = (EditText) refund.findViewById(R.id.et_refound_num);
        field.performClick();
        field.setText(amount);
        return field;
    }

    @Test
    public void amountIsCheckedAgainstTheRulesAndTheBalanceThenWithdrawn() throws Exception {
        JSONObject user = WalletFixture.signIn("100.00");
        WalletFixture.store().insert("third_party", new JSONObject().fluentPut("user_id", user.getString("id"))
                .fluentPut("type", "1").fluentPut("openid", "zhangsan@example.com"));
        refund = Robolectric.buildActivity(RefoundActivity.class).setup().get();
        View refundButton = refund.findViewById(R.id.btn_refound);
        TestSupport.waitFor(() -> refund.findViewById(R.id.tv_btn_bind_weixin).getVisibility() == View.VISIBLE
                && WalletFixture.text(refund, R.id.tv_input_title).contains("0.6%")
                && WalletFixture.text(refund, R.id.tv_wallet_balance).equals("当前钱包余额100.00元"));

        // 6000 is above the 5000 maximum, so the screen shows the limit alert and keeps the
        // withdraw button disabled.
        type("6000");
        assertEquals("最大提现金额：5000.0元！", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertFalse(refundButton.isEnabled());

        // the fee (0.6%, at least 1 yuan) must fit in the balance too
        assertEquals("", type("99.5").getText().toString());
        // 99.5 × 0.6% is 0.597, which is below the 1 yuan floor, so the fee is 1. Then 99.5 + 1 =
        // 100.5 is more than the 100.00 balance, so the field is emptied and a toast is shown.
        assertEquals("钱包余额不足，不能提现！", ShadowToast.getTextOfLatestToast());

        // typing on from a valid amount past the balance, without a new tap, is checked again
        EditText field = type("5");
        assertTrue(refundButton.isEnabled());
        field.getText().insert(field.getSelectionStart(), "00");
        assertFalse(refundButton.isEnabled());

        // The screen rewrites "50" as "50.0". The fee is 50 × 0.6% = 0.3, below the floor, so 1.0
        // is shown in the balance label.
        assertEquals("50.0", type("50").getText().toString());
        assertTrue(refundButton.isEnabled());
        assertEquals("额外扣除¥1.0手续费", WalletFixture.text(refund, R.id.tv_wallet_balance));

        refund.findViewById(R.id.rbAlipay).performClick();
        refundButton.performClick();
        // With Alipay chosen, the withdraw button opens the pay-password popup. The test answers
        // it with code 10010, isCheckPwd "1" and the same pay_password value that signIn stored.
        Intent password = shadowOf(refund).getNextStartedActivity();
        assertEquals(PopupPayPasswordActivity.class.getName(), password.getComponent().getClassName());
        shadowOf(refund).receiveResult(password, 10010, new Intent().putExtra("isCheckPwd", "1")
                .putExtra("pay_password", "e14fcd72fc01736928c70c08a0328de5"));
        TestSupport.waitFor(() -> shadowOf(refund).peekNextStartedActivity() != null);
        Intent result = shadowOf(refund).getNextStartedActivity();
        assertEquals(RefoundResultActivity.class.getName(), result.getComponent().getClassName());
        // The server takes the amount plus the fee: 100.00 − 50 − 1 = 49.00. The result screen
        // reads the amount and the way from the intent it was started with.
        assertEquals("49.00", user.getString("wallet_amount"));
        RefoundResultActivity done = Robolectric.buildActivity(RefoundResultActivity.class, result).setup().get();
        assertEquals("¥50.00", WalletFixture.text(done, R.id.tv_refound_money));
        assertEquals("支付宝", WalletFixture.text(done, R.id.tv_refound_way));
    }
}
