/*
 * Robolectric tests of signing up. One follows a new number from the splash screen through the
 * code and password steps to the home screen. The other opens the code step directly and checks
 * that a wrong code and an expired code are both refused. Codes are read from the store's sms_code
 * table with Accounts.code, and the new user row is read back from the store.
 */
package com.elvedex.huodi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.LoginStep1Activity;
import com.elvedex.huodi.activity.LoginStep3Activity;
import com.elvedex.huodi.activity.LoginStepNewUserActivity;
import com.elvedex.huodi.activity.MainActivity;
import com.elvedex.huodi.activity.SplashActivity;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.StringUtils;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void newNumberSignsUpWithCodeAndPassword() throws Exception {
        StubServer server = TestSupport.server();
        // The splash screen is expected to lead to LoginStep1Activity only with firstTimeUse set
        // to false.
        PreferencesUtil.setPrefBoolean(RuntimeEnvironment.getApplication(), "firstTimeUse", false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Moves the main looper's clock two seconds ahead so that the splash screen's delayed
        // tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginStep1Activity step1 = Accounts.next(splash, LoginStep1Activity.class);
        ((EditText) step1.findViewById(R.id.login_user)).setText("13900000001");
        // The number is not in the store, so step 1 opens the new-user code step, which asks for a
        // code of kind "register".
        step1.findViewById(R.id.btn_to_login_step2).performClick();

        LoginStepNewUserActivity codeStep = Accounts.next(step1, LoginStepNewUserActivity.class);
        ((EditText) codeStep.findViewById(R.id.etSmsCode)).setText(Accounts.code(server, "13900000001", "register").getString("code"));
        LoginStep3Activity step3 = Accounts.next(codeStep, LoginStep3Activity.class);
        ((EditText) step3.findViewById(R.id.login_pwd)).setText("secret1");
        step3.findViewById(R.id.btn_register).performClick();
        // The registration dialog must be confirmed before MainActivity is started.
        Accounts.confirm(Accounts.dialog(null));

        Accounts.nextIntent(step3, MainActivity.class);
        JSONObject user = server.store.find("user", "user_account", "13900000001");
        assertEquals(StringUtils.md5("secret1"), user.getString("user_password"));
        // user_id may be stored after MainActivity's intent, so it is waited for rather than read
        // at once.
        TestSupport.waitFor(() -> user.getString("id").equals(PreferencesUtil.getPrefString(step3, "user_id", "")));
    }

    @Test
    public void wrongOrStaleCodeIsRefused() throws Exception {
        StubServer server = TestSupport.server();
        // Gives the code step the user_account extra that step 1 would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginStepNewUserActivity.class);
        intent.putExtra("user_account", "13900000002");
        LoginStepNewUserActivity codeStep = Robolectric.buildActivity(LoginStepNewUserActivity.class, intent).setup().get();
        // No button is clicked: the code step sends the register code by itself once it is set up.
        JSONObject code = Accounts.code(server, "13900000002", "register");
        EditText input = (EditText) codeStep.findViewById(R.id.etSmsCode);

        // Swaps the first digit between 1 and 2 and keeps the rest, so the guess always differs:
        // "123456" becomes "223456", and any code not starting with 1 gets a leading 1.
        String wrong = (code.getString("code").charAt(0) == '1' ? "2" : "1") + code.getString("code").substring(1);
        input.setText(wrong);
        SweetAlertDialog refused = Accounts.dialog(null);
        assertEquals("验证码错误！", Accounts.text(refused, R.id.title_text));
        // Backdates the code by ten minutes (10 * 60000 ms) so that the right code now counts as
        // expired.
        code.put("time", System.currentTimeMillis() - 10 * 60000L);
        input.setText(code.getString("code"));
        // The wrong-code dialog may still be the latest, so it is skipped.
        assertEquals("验证码已过期！", Accounts.text(Accounts.dialog(refused), R.id.title_text));
        // Neither refusal started a screen.
        assertNull(shadowOf(codeStep).getNextStartedActivity());
    }
}
