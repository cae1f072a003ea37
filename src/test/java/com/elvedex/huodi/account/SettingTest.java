/*
 * Robolectric tests of the Settings screen. They reset the login and pay passwords with SMS codes,
 * open each settings entry, and log out. The settings helper plays the app's start for a user
 * already stored, waits until the user's details are in preferences, and only then opens
 * SettingActivity. Results are checked on the store's user row and on the preferences: a
 * login-password reset or a logout clears user_id.
 */
package com.elvedex.huodi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.AboutActivity;
import com.elvedex.huodi.activity.HelpActivity;
import com.elvedex.huodi.activity.LoginActivity;
import com.elvedex.huodi.activity.LoginStep1Activity;
import com.elvedex.huodi.activity.MainActivity;
import com.elvedex.huodi.activity.PriceTableActivity;
import com.elvedex.huodi.activity.RefoundSetActivity;
import com.elvedex.huodi.activity.SelectCityActivity;
import com.elvedex.huodi.activity.SettingActivity;
import com.elvedex.huodi.activity.popup.PopupResetLoginPasswordActivity;
import com.elvedex.huodi.activity.popup.PopupResetPayPasswordActivity;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** The app's start with a stored user (LoginStep1 refreshes it from the server), then Settings. */
    private SettingActivity settings(JSONObject user) throws Exception {
        // Every step reads and writes the same application-wide preferences.
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtil.setPrefString(context, "user_id", user.getString("id"));
        LoginStep1Activity step1 = Robolectric.setupActivity(LoginStep1Activity.class);
        // With user_id stored, step 1 goes straight to MainActivity instead of asking for a
        // number.
        Accounts.nextIntent(step1, MainActivity.class);
        // user_name is written by the refresh, so waiting for it keeps SettingActivity from
        // opening before its preferences are filled.
        TestSupport.waitFor(() -> user.getString("user_account").equals(PreferencesUtil.getPrefString(context, "user_name", "")));
        return Robolectric.setupActivity(SettingActivity.class);
    }

    @Test
    public void loginAndPayPasswordsAreResetWithCodes() throws Exception {
        StubServer server = TestSupport.server();
        JSONObject user = Accounts.addUser(server, "13900000021", "secret1", "2", "1");
        SettingActivity settings = settings(user);

        settings.findViewById(R.id.tv_reset_pwd).performClick();
        PopupResetLoginPasswordActivity login = Accounts.next(settings, PopupResetLoginPasswordActivity.class);
        ((EditText) login.findViewById(R.id.etNewPayPwd)).setText("secret2");
        ((EditText) login.findViewById(R.id.etNewPayPwd2)).setText("secret3");
        // The mismatch is caught before any code has been requested.
        login.findViewById(R.id.btnResetOk).performClick();
        SweetAlertDialog mismatch = Accounts.dialog(null);
        assertEquals("两次密码不一致！", mismatch.getContentText());
        ((EditText) login.findViewById(R.id.etNewPayPwd2)).setText("secret2");
        // The code is requested only after the passwords match, and it is stored under kind
        // "reset_password".
        login.findViewById(R.id.btnGetSms).performClick();
        ((EditText) login.findViewById(R.id.etPhoneSms)).setText(Accounts.code(server, "13900000021", "reset_password").getString("code"));
        login.findViewById(R.id.btnResetOk).performClick();
        String secret2 = StringUtils.md5("secret2");
        // Waits on the store's row itself until its hash becomes md5 of secret2.
        TestSupport.waitFor(() -> secret2.equals(user.getString("user_password")));
        // The mismatch dialog may still be the latest, so it is skipped while waiting for the
        // success dialog.
        Accounts.confirm(Accounts.dialog(mismatch));
        Accounts.nextIntent(login, LoginActivity.class);
        // After a login-password reset the user is sent to LoginActivity with user_id cleared.
        assertEquals("", PreferencesUtil.getPrefString(login, "user_id", ""));

        // The reset cleared user_id, so settings() stores it again and replays the start before
        // the pay-password part.
        settings = settings(user);
        settings.findViewById(R.id.tv_reset_pay_pwd).performClick();
        PopupResetPayPasswordActivity pay = Accounts.next(settings, PopupResetPayPasswordActivity.class);
        // Unlike the login-password screen, this one asks for the code first, under kind "pay".
        pay.findViewById(R.id.btnGetSms).performClick();
        ((EditText) pay.findViewById(R.id.etNewPayPwd)).setText("135790");
        ((EditText) pay.findViewById(R.id.etPhoneSms)).setText(Accounts.code(server, "13900000021", "pay").getString("code"));
        pay.findViewById(R.id.btnResetOk).performClick();
        String payPassword = StringUtils.md5("135790");
        // addUser left pay_password empty, so only the reset can make it equal md5 of 135790.
        TestSupport.waitFor(() -> payPassword.equals(user.getString("pay_password")));
        Accounts.confirm(Accounts.dialog(null));
        // The screen finishes after the success dialog is confirmed.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void entriesOpenTheirScreensAndLogoutReturnsToLogin() throws Exception {
        SettingActivity settings = settings(Accounts.addUser(TestSupport.server(), "13900000022", "secret1", "2", "1"));
        // The mobile shown is the account number stored by the refresh.
        assertEquals("13900000022", ((TextView) settings.findViewById(R.id.tv_user_mobile)).getText().toString());
        // Each pair is the id of a settings entry and the activity it must start.
        Object[][] entries = {{R.id.tv_select_city, SelectCityActivity.class}, {R.id.tv_refound_set, RefoundSetActivity.class},
                {R.id.tv_price_table, PriceTableActivity.class}, {R.id.tv_user_doc, HelpActivity.class}, {R.id.tv_about, AboutActivity.class}};
        for (Object[] entry : entries) {
            settings.findViewById((Integer) entry[0]).performClick();
            // nextIntent takes each intent off the queue, so the next pass checks only the next
            // click.
            Accounts.nextIntent(settings, (Class<?>) entry[1]);
        }
        // AboutActivity is set up on its own to check its texts.
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("速达", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // Logout asks for confirmation, then opens LoginStep1Activity, clears user_id and finishes
        // Settings.
        settings.findViewById(R.id.btn_login_out).performClick();
        Accounts.confirm(Accounts.dialog(null));
        Accounts.nextIntent(settings, LoginStep1Activity.class);
        assertEquals("", PreferencesUtil.getPrefString(settings, "user_id", ""));
        assertTrue(settings.isFinishing());
    }
}
