/*
 * First login step, where the user enters an account. onCreate turns on keepAlive, initializes
 * JPush and stores the registration id in jpush_regid. A user_id already saved in preferences
 * skips this step: user info is refreshed and MainActivity opens. Otherwise, a text watcher and a
 * submit listener are attached. checkUserExists posts User.DetectionIsUser for userAccount.
 * onActivityResult closes this screen when a later step returns result code 10010.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.ClearEditText;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginStep1Activity extends BaseActivity {
    ClearEditText loginUserInput;
    Button nextStepButton;
    private Button skipButton;
    /**
     * checkUserExists sends whatever this holds. It starts as "", so it has to be filled in before
     * that call.
     */
    String userAccount = "";

    /**
     * Shows a loading dialog, then posts the existence check. The method is package-private, so
     * the listener classes can call it.
     */
    final void checkUserExists() {
        this.loading.show("请稍候…");
        Map<String, String> params = new HashMap();
        params.put("service", "User.DetectionIsUser");
        params.put("user_account", this.userAccount);
        HttpClient httpClient = this.httpClient;
        HttpClient httpClient2 = this.httpClient;
        HttpClient.post("http://203.0.113.10:82/", params, new LoginStep1CheckCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on resultCode, not requestCode, so any child returning 10010 closes this
        // screen. LoginStepNewUserActivity sets 10010 before it finishes.
        switch (resultCode) {
            case 10010:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_step1);
        HttpClient httpClient = this.httpClient;
        HttpClient.keepAlive = true;
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this.mContext);
        // The registration id is only read after init has been called on the same context.
        this.jpush_regid = JPushInterface.getRegistrationID(this.mContext);
        PreferencesUtil.setPrefString(this.mContext, "isToDemandWait", "0");
        this.UserId = PreferencesUtil.getPrefString(this.mContext, "user_id", "");
        if (!this.UserId.equals("")) {
            // Saved user data is refreshed for the stored id, passing "" as the second argument,
            // before MainActivity opens.
            resetPreferenceUserInfo(this.UserId, "");
            startActivity(new Intent(this.mContext, MainActivity.class));
            finish();
        }
        this.loginUserInput = (ClearEditText) findViewById(R.id.login_user);
        this.nextStepButton = (Button) findViewById(R.id.btn_to_login_step2);
        this.skipButton = (Button) findViewById(R.id.btn_skip);
        this.skipButton.setOnClickListener(new LoginStep1NoOpClickListener(this));
        this.loginUserInput.addTextChangedListener(new LoginStep1TextWatcher(this));
        this.nextStepButton.setOnClickListener(new LoginStep1SubmitListener(this));
    }
}
