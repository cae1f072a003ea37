/*
 * Two Robolectric tests drive the 油点 wallet top-up, the bonus screens and the bonus withdrawal
 * against the StubServer. Each signs in through YoukaSupport.login and then checks results both on
 * screen and in the server's rows. The pay-password popup is never shown: its result is fed to the
 * activity by hand.
 */
package com.elvedex.huodi.youka;

import static com.elvedex.huodi.youka.YoukaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;
import com.elvedex.huodi.activity.youka.YoukaBonusWithdrawActivity;
import com.elvedex.huodi.activity.youka.YoukaMyBonusActivity;
import com.elvedex.huodi.activity.youka.YoukaShareOutBonusActivity;
import com.elvedex.huodi.activity.youka.YoukaWalletActivity;
import com.elvedex.huodi.activity.youka.YoukaWalletRechargeActivity;
import com.elvedex.huodi.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Topping up the 油点 wallet with the pay password; the referrer's bonus, its withdrawal and share-out. */
@RunWith(RobolectricTestRunner.class)
public class YoukaWalletBonusTest {

    @Test
    public void walletTopUpShowsInTheWalletAndPaysTheReferrerABonus() throws Exception {
        // The referrer logs in first so its row exists, and the fan's login then makes the fan the
        // signed-in user. The put edits the row object login returned. The test expects a bonus
        // for the referrer, so it relies on that object being the store's row.
        JSONObject referrer = login("13900000301");
        JSONObject fan = login("13900000302");
        fan.put("referrer_mobile", referrer.getString("user_account"));

        YoukaWalletRechargeActivity recharge = start(YoukaWalletRechargeActivity.class);
        // Waits for the balance loaded from the server, 1000.00 from login, before typing.
        TestSupport.waitFor(() -> "1000.00".equals(((TextView) recharge.findViewById(R.id.tv_huodi_wallet_balance)).getText().toString()));
        ((EditText) recharge.findViewById(R.id.editText3)).setText(".");
        // "." gives no amount, so the empty-amount dialog must appear and be dismissed before the
        // real amount is tried.
        recharge.findViewById(R.id.btn_next_step).performClick();
        confirm(dialog("请填写充值金额！"));
        ((EditText) recharge.findViewById(R.id.editText3)).setText("200");
        recharge.findViewById(R.id.btn_next_step).performClick();
        Intent popup = next(recharge);
        assertEquals(PopupPayPasswordActivity.class.getName(), popup.getComponent().getClassName());
        // Request code 10010 plus isCheckPwd "1" and the md5 password stand for a popup that
        // accepted the password.
        Intent result = new Intent().putExtra("isCheckPwd", "1").putExtra("pay_password", StringUtils.md5(PAY_PASSWORD));
        shadowOf(recharge).receiveResult(popup, 10010, result);
        confirm(dialog("充值成功！"));
        // 1000.00 − 200 = 800.00 left in the ordinary wallet.
        assertEquals("800.00", server().store.find("user", "id", fan.getString("id")).getString("wallet_amount"));

        YoukaWalletActivity wallet = start(YoukaWalletActivity.class);
        ListView records = (ListView) wallet.findViewById(R.id.list_view);
        // The record list fills after a server reply, so the wait is for exactly one row, the
        // top-up.
        TestSupport.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
        // The 油点 balance is the 200 top-up, apart from the 800.00 left in the ordinary wallet.
        assertEquals("200.00", ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString());
        assertEquals("+200", ((TextView) records.getAdapter().getView(0, null, records).findViewById(R.id.item_tv_price)).getText().toString());

        // Logging in again reuses the referrer's row and switches preferences back to it.
        login("13900000301");
        YoukaMyBonusActivity bonus = start(YoukaMyBonusActivity.class);
        // The referrer's bonus on the 200 top-up is 4.00, which is 2 percent.
        TestSupport.waitFor(() -> "4.00".equals(((TextView) bonus.findViewById(R.id.tv_bonus_balance)).getText().toString()));
        ListView bonusRows = (ListView) bonus.findViewById(R.id.list_view);
        assertEquals("+4.00", ((TextView) bonusRows.getAdapter().getView(0, null, bonusRows).findViewById(R.id.tv_money)).getText().toString());

        YoukaShareOutBonusActivity shareOut = start(YoukaShareOutBonusActivity.class);
        TestSupport.waitFor(() -> "4.00".equals(((TextView) shareOut.findViewById(R.id.tv_total_amount)).getText().toString()));
    }

    @Test
    public void withdrawalMustBeAMultipleOfAHundredWithinTheBalance() throws Exception {
        JSONObject user = login("13900000303");
        // Starting this screen only makes the app's first fuel-card call, which creates the
        // oil_member row waited for next.
        YoukaSupport.start(YoukaMyBonusActivity.class);
        TestSupport.waitFor(() -> member(user) != null);
        // 250.00 is set straight on the row, with no top-up behind it.
        member(user).put("user_commission", "250.00");
        YoukaBonusWithdrawActivity withdraw = start(YoukaBonusWithdrawActivity.class);
        TestSupport.waitFor(() -> "250.00".equals(((TextView) withdraw.findViewById(R.id.tv_balance)).getText().toString()));
        EditText amount = (EditText) withdraw.findViewById(R.id.et_withdraw_num);
        // 150 is not a multiple of 100, so it is refused locally with the rule message.
        amount.setText("150");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("提现金额必须大于100元，且必须是100的倍数！", dialog("错误消息").getContentText());
        // 300 is a multiple of 100 but exceeds 250.00, so the server side refuses it.
        amount.setText("300");
        TestSupport.waitFor(() -> true);
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        dialog("分红提现失败，请重试！");
        // 200 passes both rules: 250.00 − 200 = 50.00 remains, and the screen sets result code
        // 10010.
        amount.setText("200");
        TestSupport.waitFor(() -> true);
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        confirm(dialog("分红提现成功！"));
        assertEquals("50.00", member(user).getString("user_commission"));
        assertEquals(10010, shadowOf(withdraw).getResultCode());
    }
}
