/*
 * Robolectric test of binding and unbinding refund accounts reached from the settings screen. Each
 * screen is built from the intent the previous one started, and results are fed back with
 * receiveResult so the refund screen reloads. The Alipay account is bound, then unbinding is tried
 * once with the stored record removed and once with it present; the WeChat entry is only clicked
 * to check that nothing changes.
 */
package com.elvedex.huodi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.BindAlipayActivity;
import com.elvedex.huodi.activity.RefoundSetActivity;
import com.elvedex.huodi.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundAccountTest {

    @Test
    public void alipayIsBoundAndUnboundFromSettingsAndWechatStopsAtTheSdk() throws Exception {
        JSONObject user = WalletFixture.signIn("0.00");
        String id = user.getString("id");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_refound_set).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        RefoundSetActivity set = Robolectric.buildActivity(RefoundSetActivity.class, open).setup().get();
        // An account that is not bound shows "立即绑定" as its text.
        TestSupport.waitFor(() -> "立即绑定".equals(WalletFixture.text(set, R.id.tv_alipay_account)));

        set.findViewById(R.id.tv_alipay_account).performClick();
        Intent bindIntent = shadowOf(set).getNextStartedActivity();
        BindAlipayActivity bind = Robolectric.buildActivity(BindAlipayActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(R.id.et_alipay_account)).setText("zhangsan@example.com");
        bind.findViewById(R.id.btn_bind_alipay).performClick();
        TestSupport.waitFor(bind::isFinishing);
        // Passing the bind screen's result back makes the refund screen reload and show the new
        // account.
        shadowOf(set).receiveResult(bindIntent, 0, null);
        TestSupport.waitFor(() -> "zhangsan@example.com".equals(WalletFixture.text(set, R.id.tv_alipay_account)));

        JSONObject account = WalletFixture.store().find("third_party", "user_id", id);
        // Removing the stored record behind the screen makes the next unbind fail on the server
        // side.
        WalletFixture.store().table("third_party").remove(account);
        set.findViewById(R.id.tv_alipay_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The server refuses with "未绑定此账号", and the screen keeps showing the account.
        TestSupport.waitFor(() -> "未绑定此账号".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("zhangsan@example.com", WalletFixture.text(set, R.id.tv_alipay_account));
        // The record is put back so the next unbind can succeed.
        WalletFixture.store().table("third_party").add(account);

        set.findViewById(R.id.tv_alipay_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // A successful unbind resets the text to "立即绑定" and deletes the stored record.
        TestSupport.waitFor(() -> "立即绑定".equals(WalletFixture.text(set, R.id.tv_alipay_account)));
        assertNull(WalletFixture.store().find("third_party", "user_id", id));

        // The WeChat click leaves both the text and the store as they were.
        set.findViewById(R.id.tv_wechat_account).performClick();
        assertEquals("立即绑定", WalletFixture.text(set, R.id.tv_wechat_account));
        assertNull(WalletFixture.store().find("third_party", "user_id", id));
    }
}
