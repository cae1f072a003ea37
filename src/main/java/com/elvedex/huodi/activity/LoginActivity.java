/*
 * Runs login by phone number with either a password or an SMS code. onCreate first checks for a
 * user_id already saved in preferences and, if one exists, goes straight to the role-based home
 * screen. Otherwise onClick handles the buttons: it switches between the two login panels,
 * requests an SMS code, or posts the login request to the server. parseLoginResponse reads the
 * server reply, saves the user fields to preferences and calls openHomeByRole, which starts the
 * next screen and always finishes this one.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.HttpClient;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.ui.TimeButton;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String[] accounts = new String[]{"foo@example.com:hello", "bar@example.com:world"};

    /**
     * Expects a reply shaped like {"data":{"code":…, "info":…, "msg":…}}. The variable result
     * holds "0" on success; otherwise it holds the server's msg or the JSON error message, and
     * that text is shown in the error dialog. The method is package-private, so callback classes
     * in this package can pass replies to it.
     */
    final void parseLoginResponse(String response) {
        String user_id = "";
        String user_name = "";
        String role_state = "";
        String user_role = "";
        String audit_remark = "";
        String info = "";
        String result = "";
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            result = data.getString("code");
            if (result.equals("0")) {
                info = data.getString("info");
                // info is itself a JSON-encoded string, so it is parsed a second time to reach the
                // user fields.
                JSONObject obj = new JSONObject(info);
                user_id = obj.getString("id");
                user_name = obj.getString("user_account");
                role_state = obj.getString("role_state");
                user_role = obj.getString("user_role");
                audit_remark = obj.getString("audit_remark");
            } else {
                // When the call fails, result now holds the server message instead of the code, so
                // the check further down takes the error branch for any message other than "0".
                result = data.getString("msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        if (result.equals("0")) {
            // The raw info string is stored alongside the separate fields, and openHomeByRole
            // reads user_role and role_state again on the next launch.
            PreferencesUtil.setPrefString(this.mContext, "login_user_info", info);
            PreferencesUtil.setPrefString(this.mContext, "user_id", user_id);
            PreferencesUtil.setPrefString(this.mContext, "user_name", user_name);
            PreferencesUtil.setPrefString(this.mContext, "role_state", role_state);
            PreferencesUtil.setPrefString(this.mContext, "user_role", user_role);
            PreferencesUtil.setPrefString(this.mContext, "audit_remark", audit_remark);
            openHomeByRole(user_role, role_state);
            return;
        }
        new SweetAlertDialog(this.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("登录失败，错误信息：").setContentText(result + "").show();
    }

    // Opens the screen that matches the user's role and review state, then closes the login screen
    private void openHomeByRole(String role_id, String role_state) {
        // These indices stay -1 when the role string matches no case, so the second switch starts
        // nothing.
        int i = -1;
        int i2 = -1;
        if (role_state.equals("0") && role_id.equals("0")) {
            startActivity(new Intent(this.mContext, CertMainActivity.class));
        } else if (role_state.equals("0") && role_id.equals("1")) {
            startActivity(new Intent(this.mContext, MainActivity.class));
        } else if (role_state.equals("0") && role_id.equals("2")) {
            startActivity(new Intent(this.mContext, MainActivity.class));
        } else if (role_state.equals("0") && role_id.equals("3")) {
            startActivity(new Intent(this.mContext, MainActivity.class));
        } else if (role_state.equals("-1")) {
            Intent intent = new Intent();
            intent.putExtra("role_state", "-1");
            switch (role_id) {
                case "1":
                    i = 0;
                    break;
                case "2":
                    i = 1;
                    break;
                case "3":
                    i = 2;
                    break;
            }
            switch (i) {
                case 0:
                    intent.setClass(this.mContext, CertDriverActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent.setClass(this.mContext, CertShipperActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent.setClass(this.mContext, CertComDriverActivity.class);
                    startActivity(intent);
                    break;
            }
        } else if (role_state.equals("1")) {
            switch (role_id) {
                case "1":
                    i2 = 0;
                    break;
                case "2":
                    i2 = 1;
                    break;
                case "3":
                    i2 = 2;
                    break;
            }
            switch (i2) {
                case 0:
                    startActivity(new Intent(this.mContext, MainActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(this.mContext, MainActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(this.mContext, MainActivity.class));
                    break;
            }
        }
        // This runs on every path, so the login screen closes even for a combination that opened
        // no screen.
        finish();
    }

    @Override
    public void onClick(View view) {
        EditText phone = (EditText) findViewById(R.id.phone);
        EditText password = (EditText) findViewById(R.id.password);
        Map<String, String> params;
        switch (view.getId()) {
            case R.id.usePwdLogin:
                findViewById(R.id.pwd_login_box).setVisibility(View.VISIBLE);
                findViewById(R.id.sms_login_box).setVisibility(View.INVISIBLE);
                return;
            case R.id.useSmsLogin:
                findViewById(R.id.sms_login_box).setVisibility(View.VISIBLE);
                findViewById(R.id.pwd_login_box).setVisibility(View.INVISIBLE);
                return;
            case R.id.btnForgotPwd:
                startActivity(new Intent(this, ForGotPwdActivity.class));
                return;
            // Requests an SMS login code. An empty phone number shows an error and sends nothing.
            case R.id.btnGetCode:
                this.loading.show("请稍候…");
                if (phone.getText().toString().equals("")) {
                    // The loading dialog is dismissed before the error dialog is shown, so the two
                    // do not stack.
                    this.loading.dismiss();
                    new SweetAlertDialog(this.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("登录失败，错误信息：").setContentText("请填写登录手机号！").show();
                    return;
                }
                params = new HashMap();
                params.put("service", "User.GetSmsValidation");
                params.put("mobile", phone.getText().toString());
                HttpClient httpClient = this.httpClient;
                // keepAlive is a static field, so setting it here affects every HttpClient user
                // from now on.
                HttpClient.keepAlive = true;
                HttpClient httpClient2 = this.httpClient;
                HttpClient httpClient3 = this.httpClient;
                HttpClient.post("http://203.0.113.10:82/", params, new LoginMessageCallback(this));
                return;
            case R.id.btnPost:
                this.loading.show("登录中…");
                if (phone.getText().toString().equals("")) {
                    this.loading.dismiss();
                    new SweetAlertDialog(this.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("登录失败，错误信息：").setContentText("请填写登录手机号！").show();
                    return;
                } else if (((RadioButton) findViewById(((RadioGroup) findViewById(R.id.loginType)).getCheckedRadioButtonId())).getText().toString().equals("短信登录")) {
                    EditText smsCodeInput = (EditText) findViewById(R.id.smsCode);
                    params = new HashMap();
                    params.put("service", "User.SmsLogin");
                    params.put("user_account", phone.getText().toString());
                    params.put("validation", smsCodeInput.getText().toString());
                    HttpClient smsLoginClient = this.httpClient;
                    HttpClient.keepAlive = true;
                    HttpClient smsLoginClient2 = this.httpClient;
                    HttpClient smsLoginClient3 = this.httpClient;
                    HttpClient.post("http://203.0.113.10:82/", params, new SmsLoginCallback(this));
                    return;
                } else {
                    params = new HashMap();
                    params.put("service", "User.Login");
                    params.put("user_account", phone.getText().toString());
                    try {
                        // The password is sent as an MD5 hex digest. If MD5 is unavailable,
                        // user_password is left out and the request is still posted.
                        params.put("user_password", StringUtils.md5(password.getText().toString()));
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    HttpClient pwdLoginClient = this.httpClient;
                    HttpClient pwdLoginClient2 = this.httpClient;
                    HttpClient.post("http://203.0.113.10:82/", params, new PasswordLoginCallback(this));
                    return;
                }
            case R.id.btnReg:
                startActivity(new Intent(this, RegisterActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Reset on every creation of this screen.
        PreferencesUtil.setPrefString(this.mContext, "isToDemandWait", "0");
        this.UserId = PreferencesUtil.getPrefString(this.mContext, "user_id", "");
        String role_state = PreferencesUtil.getPrefString(this.mContext, "role_state", "");
        String user_role = PreferencesUtil.getPrefString(this.mContext, "user_role", "");
        // A non-empty saved user_id means a previous successful login. openHomeByRole finishes
        // this activity, but the listener setup below still runs.
        if (!this.UserId.equals("")) {
            openHomeByRole(user_role, role_state);
        }
        findViewById(R.id.btnPost).setOnClickListener(this);
        findViewById(R.id.usePwdLogin).setOnClickListener(this);
        findViewById(R.id.useSmsLogin).setOnClickListener(this);
        findViewById(R.id.btnReg).setOnClickListener(this);
        findViewById(R.id.btnForgotPwd).setOnClickListener(this);
        TimeButton btnGetCode = (TimeButton) findViewById(R.id.btnGetCode);
        // The code button is configured with its before and after labels and its length before
        // this activity is set as its click listener.
        btnGetCode.setTextBefore("获取验证码").setTextAfter("秒后重新获取").setLenght(60000L);
        btnGetCode.setOnClickListener(this);
    }
}
