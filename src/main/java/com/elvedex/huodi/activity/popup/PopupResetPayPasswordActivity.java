package com.elvedex.huodi.activity.popup;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import com.elvedex.huodi.activity.MainActivity;
import com.elvedex.huodi.activity.PayMentActivity;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.TimeButton;
import com.elvedex.huodi.utils.StaticUtil;

import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * Popup resetting the pay password via an SMS code, returning to payment or the main screen
 * afterwards.
 */
public class PopupResetPayPasswordActivity extends BaseActivity {
    private Button resetButton;
    EditText newPayPwdEdit,smsCodeEdit;
    private TimeButton getSmsButton;
    HttpClient httpClient;
    String fromYouka="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_reset_pay_password);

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
        // Reads the Youka flag passed on from the pay password popup.
        if(getIntent().getExtras()!=null){
            if(!TextUtils.isEmpty(getIntent().getStringExtra("isFromYouka"))){
                fromYouka=getIntent().getStringExtra("isFromYouka");
            }
        }
        httpClient=new HttpClient(mContext);
        httpClient.keepAlive=true;
        newPayPwdEdit=(EditText)this.findViewById(R.id.etNewPayPwd);
        smsCodeEdit=(EditText)this.findViewById(R.id.etPhoneSms);
        resetButton=((Button) this.findViewById(R.id.btnResetOk));
        getSmsButton=(TimeButton)this.findViewById(R.id.btnGetSms);

        // Same 60-second countdown as the login reset popup.
        getSmsButton.setTextBefore("获取验证码").setTextAfter("秒后重新获取").setLenght(60 * 1000);
        getSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 判断网络状态，如果有网络载入
                ConnectivityManager conn =  (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conn.getActiveNetworkInfo();
                if (netInfo == null || !netInfo.isConnected()) {
                    new AlertDialog.Builder(mContext).setTitle("网络连接错误").setMessage("请先检查网络连接状况").create().show();
                    return;
                }

                String url = StaticUtil.API_URL;
                final Map<String,String> params = new HashMap <>();
                // Uses the pay-password verify code service, distinct from the login one.
                params.put("service","Common.SendVerifyCodeForResetPayPassword");

                httpClient.post(url, params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        if (statusCode == 200) {
                            JSONObject json = JSON.parseObject(response);
                            if (json == null) {
                                loading.hide();
                            } else if (json.getIntValue("code") == 1) {
                                Toast.makeText(mContext,"已发送验证码",Toast.LENGTH_SHORT).show();
                            } else if (json.getIntValue("code") == -1) {
                                new AlertDialog.Builder(mContext).setTitle("失败").setMessage(json.getString("message")).create().show();
                            } else {
                                new AlertDialog.Builder(mContext).setTitle("错误").setMessage(json.getString("message")).create().show();
                            }

                        } else {
                            new AlertDialog.Builder(mContext).setTitle("错误").setMessage(response).create().show();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        new AlertDialog.Builder(mContext).setTitle("错误").setMessage(responseString).create().show();

                    }
                });
            }
        });


        // No length or empty-field checks are made before sending the new password and code.
        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 判断网络状态，如果有网络载入
                ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conn.getActiveNetworkInfo();
                if (netInfo == null || !netInfo.isConnected()) {
                    new android.app.AlertDialog.Builder(mContext).setTitle("网络不可用").setMessage("请检查您的网络是否正常连接。").create().show();
                    return;
                }

                String url = StaticUtil.API_URL;

                final Map<String, String> params = new HashMap <>();
                params.put("service", "User.ResetPayPassword");
                params.put("new_password", newPayPwdEdit.getText().toString());
                params.put("verify_code", smsCodeEdit.getText().toString());
                httpClient.post(url, params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        if (statusCode == 200) {
                            JSONObject json = JSON.parseObject(response);
                            if (json == null) {
                                loading.hide();
                            } else if (json.getIntValue("code") == 1) {
                                new AlertDialog.Builder(mContext).setTitle("修改成功").setMessage("新支付密码已生效，请再次尝试完成之前的付款操作。").create().show();
                                // The Youka path opens the payment screen and keeps this popup
                                // open; the other path finishes it.
                                if(fromYouka.equals("1")){
                                    Intent intent1 = new Intent(PopupResetPayPasswordActivity.this,PayMentActivity.class);
                                    startActivity(intent1);
                                }else {
                                    Intent intent = new Intent(PopupResetPayPasswordActivity.this, MainActivity.class);
                                    // "goToMy" set to "1" asks MainActivity to open its personal
                                    // tab.
                                    intent.putExtra("goToMy", "1");

                                    startActivity(intent);

                                    finish();
                                }
                            } else {
                                new AlertDialog.Builder(mContext).setTitle("修改支付密码失败").setMessage(json.getString("message")).create().show();
                            }
                        } else {
                            new AlertDialog.Builder(mContext).setTitle("错误").setMessage("修改支付密码失败").create().show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        loading.hide();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        loading.hide();
                        new AlertDialog.Builder(mContext).setTitle("错误").setMessage("修改支付密码失败").create().show();
                    }
                });
            }
        });
    }
}
