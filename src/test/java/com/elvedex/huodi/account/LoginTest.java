/*
 * Robolectric tests of logging in. They cover the two-step login for a known number, resetting a
 * forgotten password with an SMS code, the single login screen with a wrong password and then SMS
 * login, and the routing of a stored user by role and state. Input mistakes are checked to show a
 * message and leave the store as it was. Users are seeded through Accounts.addUser, screens are
 * driven by typing into EditTexts and clicking, and the chain of started activities is followed
 * with Accounts.next and nextIntent. A login counts as successful when MainActivity is started and
 * the user_id preference holds the seeded row's id.
 */
package com.elvedex.huodi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.CertComDriverActivity;
import com.elvedex.huodi.activity.CertDriverActivity;
import com.elvedex.huodi.activity.CertMainActivity;
import com.elvedex.huodi.activity.CertShipperActivity;
import com.elvedex.huodi.activity.ForGotPwdActivity;
import com.elvedex.huodi.activity.LoginActivity;
import com.elvedex.huodi.activity.LoginStep1Activity;
import com.elvedex.huodi.activity.LoginStep3Activity;
import com.elvedex.huodi.activity.LoginStepNewUserActivity;
import com.elvedex.huodi.activity.LoginStepOldUserActivity;
import com.elvedex.huodi.activity.MainActivity;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.StringUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Tests call this only with numbers added to the store, and Accounts.next fails unless step 1
     * opens the old-user password step for them.
     */
    private LoginStepOldUserActivity oldUserStep(String mobile) throws Exception {
        LoginStep1Activity step1 = Robolectric.setupActivity(LoginStep1Activity.class);
        ((EditText) step1.findViewById(R.id.login_user)).setText(mobile);
        step1.findViewById(R.id.btn_to_login_step2).performClick();
        return Accounts.next(step1, LoginStepOldUserActivity.class);
    }

    /**
     * Success is judged only by MainActivity being started from the given step.
     */
    private void logIn(LoginStepOldUserActivity step, String password) throws Exception {
        ((EditText) step.findViewById(R.id.login_pwd)).setText(password);
        step.findViewById(R.id.btn_login).performClick();
        Accounts.nextIntent(step, MainActivity.class);
    }

    @Test
    public void knownNumberLogsInWithPassword() throws Exception {
        JSONObject user = Accounts.addUser(TestSupport.server(), "13900000011", "secret1", "2", "1");
        LoginStepOldUserActivity step = oldUserStep("13900000011");
        logIn(step, "secret1");
        // The stored user_id preference must be the id that the store gave the row.
        assertEquals(user.getString("id"), PreferencesUtil.getPrefString(step, "user_id", ""));
    }

    @Test
    public void forgottenPasswordIsResetWithCodeThenLogsIn() throws Exception {
        StubServer server = TestSupport.server();
        Accounts.addUser(server, "13900000012", "secret1", "2", "1");
        LoginStepOldUserActivity step = oldUserStep("13900000012");
        // Forgetting the password leads to the same code-entry screen that sign-up uses, this time
        // asking for a code of kind "forget".
        step.findViewById(R.id.btn_forget_pwd).performClick();
        LoginStepNewUserActivity codeStep = Accounts.next(step, LoginStepNewUserActivity.class);
        ((EditText) codeStep.findViewById(R.id.etSmsCode)).setText(Accounts.code(server, "13900000012", "forget").getString("code"));
        // Typing the code is enough to move on; no button is clicked on the code step.
        LoginStep3Activity step3 = Accounts.next(codeStep, LoginStep3Activity.class);
        ((EditText) step3.findViewById(R.id.login_pwd)).setText("secret2");
        step3.findViewById(R.id.btn_register).performClick();
        Accounts.confirm(Accounts.dialog(null));
        // Step 3 ends with result code 10011 and finishes instead of opening a screen, so the test
        // logs in again from the original old-user step.
        assertEquals(10011, shadowOf(step3).getResultCode());
        assertTrue(step3.isFinishing());
        // Logging in with secret2 only succeeds if the store's password hash was replaced.
        logIn(step, "secret2");
    }

    @Test
    public void loginScreenShowsServerMessageForWrongPasswordAndLogsInBySms() throws Exception {
        StubServer server = TestSupport.server();
        JSONObject user = Accounts.addUser(server, "13900000013", "secret1", "2", "1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText("13900000013");
        ((EditText) login.findViewById(R.id.password)).setText("wrong1");
        login.findViewById(R.id.btnPost).performClick();
        // The wrong-password message appears in the dialog's content text, not its title.
        assertEquals("登录密码错误", Accounts.text(Accounts.dialog(null), R.id.content_text));

        // Switches the screen to SMS mode before asking for a code, and the code is then looked up
        // under kind "login".
        login.findViewById(R.id.useSmsLogin).performClick();
        login.findViewById(R.id.btnGetCode).performClick();
        ((EditText) login.findViewById(R.id.smsCode)).setText(Accounts.code(server, "13900000013", "login").getString("code"));
        login.findViewById(R.id.btnPost).performClick();
        Accounts.nextIntent(login, MainActivity.class);
        assertEquals(user.getString("id"), PreferencesUtil.getPrefString(login, "user_id", ""));
    }

    @Test
    public void storedUserOpensTheHomeOfItsRoleAndState() throws Exception {
        // Each row is role, role_state and expected screen. Role "0" always opens
        // CertMainActivity, state "-1" opens the certification screen for the role (for example
        // "2" and "-1" give CertShipperActivity), and every other case opens MainActivity.
        Object[][] cases = {
                {"0", "0", CertMainActivity.class}, {"1", "0", MainActivity.class}, {"2", "0", MainActivity.class},
                {"3", "0", MainActivity.class}, {"1", "-1", CertDriverActivity.class}, {"2", "-1", CertShipperActivity.class},
                {"3", "-1", CertComDriverActivity.class}, {"1", "1", MainActivity.class}, {"2", "1", MainActivity.class},
                {"3", "1", MainActivity.class}};
        Context context = RuntimeEnvironment.getApplication();
        for (Object[] c : cases) {
            // The same application context is used on every pass, so all three preferences are
            // overwritten each time. With a user_id present, LoginActivity starts the next screen
            // on launch without any input.
            PreferencesUtil.setPrefString(context, "user_id", "0");
            PreferencesUtil.setPrefString(context, "user_role", (String) c[0]);
            PreferencesUtil.setPrefString(context, "role_state", (String) c[1]);
            LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
            Intent intent = Accounts.nextIntent(login, (Class<?>) c[2]);
            // The role_state extra is set to "-1" only for the "-1" cases and is absent, hence
            // null, otherwise.
            assertEquals("-1".equals(c[1]) ? "-1" : null, intent.getStringExtra("role_state"));
            // LoginActivity finishes itself after routing, so it does not stay behind the home
            // screen.
            assertTrue(login.isFinishing());
        }
    }

    @Test
    public void harmlessMistakesShowTheirMessageAndSendNothing() throws Exception {
        LoginStep1Activity step1 = Robolectric.setupActivity(LoginStep1Activity.class);
        ((EditText) step1.findViewById(R.id.login_user)).setText("1390000");
        step1.findViewById(R.id.btn_to_login_step2).performClick();
        SweetAlertDialog shortNumber = Accounts.dialog(null);
        assertEquals("手机号填写错误，请检查！", Accounts.text(shortNumber, R.id.title_text));
        // getNextStartedActivity is null because step 1 started nothing.
        assertNull(shadowOf(step1).getNextStartedActivity());

        StubServer server = TestSupport.server();
        JSONObject user = Accounts.addUser(server, "13900000014", "secret1", "2", "1");
        ForGotPwdActivity forgot = Robolectric.setupActivity(ForGotPwdActivity.class);
        ((EditText) forgot.findViewById(R.id.etPhone)).setText("13900000014");
        ((EditText) forgot.findViewById(R.id.etCode)).setText("123456");
        ((EditText) forgot.findViewById(R.id.etPassword)).setText("secret2");
        ((EditText) forgot.findViewById(R.id.etRePassword)).setText("secret3");
        forgot.findViewById(R.id.btnPost).performClick();
        // The short-number dialog may still be the latest one, so it is passed in to be skipped.
        assertEquals("两次登录输入不一致，请确认！", Accounts.text(Accounts.dialog(shortNumber), R.id.content_text));
        // The stored hash is still that of secret1, so the mismatch never reached the server.
        assertEquals(StringUtils.md5("secret1"), user.getString("user_password"));
    }
}
