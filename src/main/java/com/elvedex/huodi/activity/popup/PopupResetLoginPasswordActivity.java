package com.elvedex.huodi.activity.popup;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.activity.LoginActivity;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.TimeButton;
import com.elvedex.huodi.utils.StaticUtil;

import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * Popup resetting the login password via an SMS code; it uses its own HttpClient, hiding the
 * inherited one.
 */
public class PopupResetLoginPasswordActivity extends BaseActivity {
    private Button resetButton;
    EditText newPasswordEdit,newPasswordConfirmEdit,smsCodeEdit;
    private TimeButton getSmsButton;
    HttpClient httpClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_reset_login_password);

        ((LinearLayout)this.findViewById(R.id.topLayout)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button closeButton = ((Button)this.findViewById(R.id.btnClose));

        closeButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // keepAlive is set on this client so both requests below share it.
        httpClient=new HttpClient(mContext);
        httpClient.keepAlive=true;
        newPasswordEdit=(EditText)this.findViewById(R.id.etNewPayPwd);
        newPasswordConfirmEdit=(EditText)this.findViewById(R.id.etNewPayPwd2);
        smsCodeEdit=(EditText)this.findViewById(R.id.etPhoneSms);
        resetButton=((Button) this.findViewById(R.id.btnResetOk));
        getSmsButton=(TimeButton)this.findViewById(R.id.btnGetSms);

        // The SMS button counts down for 60 000 ms, 60 seconds, before it can be pressed again.
        getSmsButton.setTextBefore("获取验证码").setTextAfter("秒后重新获取").setLenght(60 * 1000);
        getSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断网络状态，如果有网络载入
                ConnectivityManager conn =  (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conn.getActiveNetworkInfo();
                // Without an active, connected network the request is skipped and the user is
                // told.
                if (netInfo == null || !netInfo.isConnected()) {
                    new AlertDialog.Builder(mContext).setTitle("网络连接错误").setMessage("请先检查网络连接状况").create().show();
                    return;
                }

                String url = StaticUtil.API_URL;
                final Map<String,String> params = new HashMap <>();
                // Only the service name is sent; the server is expected to know the target phone
                // from the session.
                params.put("service","Common.SendVerifyCodeForResetPassword");

                httpClient.post(url, params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        if (statusCode == 200) {
                            JSONObject json = JSON.parseObject(response);
                            // A body that is not JSON parses to null here and the response is
                            // otherwise ignored.
                            if (json == null) {
                                loading.hide();
                            } else if (json.getIntValue("code") == 1) {
                                Toast.makeText(mContext, "已发送验证码", Toast.LENGTH_SHORT).show();
                            } else {
                                new AlertDialog.Builder(mContext).setTitle("错误").setMessage(json.getString("message")).create().show();
                            }

                        } else {
                            new AlertDialog.Builder(mContext).setTitle("错误").setMessage(response).create().show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        loading.hide();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        loading.hide();
                        new AlertDialog.Builder(mContext).setTitle("错误").setMessage(responseString).create().show();

                    }
                });
            }
        });


        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in order: at least 6 characters, both entries equal, then a non-empty
                // SMS code; the first failure shows its toast.
                if(newPasswordEdit.getText().toString().length()>=6){
                    if(newPasswordEdit.getText().toString().equals(newPasswordConfirmEdit.getText().toString())){
                        if(smsCodeEdit.getText().toString().length()>0){
                            // 判断网络状态，如果有网络载入
                            ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo netInfo = conn.getActiveNetworkInfo();
                            // Uses the platform AlertDialog here, unlike the support-library one
                            // elsewhere in this class.
                            if (netInfo == null || !netInfo.isConnected()) {
                                new android.app.AlertDialog.Builder(mContext).setTitle("网络不可用").setMessage("请检查您的网络是否正常连接。").create().show();
                                return;
                            }

                            final String url = StaticUtil.API_URL;

                            final Map<String, String> params = new HashMap <>();
                            params.put("service", "User.ResetPassword");
                            params.put("new_password", newPasswordEdit.getText().toString());
                            params.put("verify_code", smsCodeEdit.getText().toString());
                            httpClient.post(url, params, new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String response) {
                                    if (statusCode == 200) {
                                        JSONObject json = JSON.parseObject(response);
                                        if (json == null) {
                                            loading.hide();
                                        } else if (json.getIntValue("code") == 1) {
                                            // On success the user is sent to the login screen
                                            // because the old session password is no longer valid.
                                            new AlertDialog.Builder(mContext).setTitle("修改成功").setMessage("新密码已生效，请重新登录。").create().show();
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            mContext.startActivity(intent);
                                            finish();
                                        } else {
                                            new AlertDialog.Builder(mContext).setTitle("修改登录密码失败").setMessage(json.getString("message")).create().show();
                                        }
                                    } else {
                                        // Non-200 success responses show a fixed message instead
                                        // of the server body.
                                        new AlertDialog.Builder(mContext).setTitle("错误").setMessage("修改登录密码失败").create().show();
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    loading.hide();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    loading.hide();
                                    new AlertDialog.Builder(mContext).setTitle("错误").setMessage("修改登录密码失败").create().show();
                                }
                            });
                        }else{
                            Toast.makeText(PopupResetLoginPasswordActivity.this,"验证码不能为空",Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Toast.makeText(PopupResetLoginPasswordActivity.this,"两次密码输入不一致",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(PopupResetLoginPasswordActivity.this,"密码不能小于6位",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
