/*
 * Resets the login password in a popup. The get-code button first checks for a connected network,
 * showing an alert and stopping if there is none. It then posts the SendVerifyCodeForResetPassword
 * service with no other parameters and reports the outcome as a toast or an alert. The submit
 * button is handled by ResetLoginPasswordSubmitListener, which is given this activity and can
 * reach the package-private edit fields. Tapping the top area or the close button finishes the
 * popup.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Context;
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
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.TimeButton;
import com.elvedex.huodi.utils.StaticUtil;

import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

public class PopupResetLoginPasswordActivity extends BaseActivity {
    private Button resetButton;
    /**
     * Package-private, so other classes in this package can read the new password, its
     * confirmation and the SMS code.
     */
    EditText newPasswordEdit,newPasswordConfirmEdit,smsCodeEdit;
    private TimeButton getSmsButton;
    /**
     * Declaring httpClient here hides any inherited field of the same name inside this class; this
     * instance is created in onCreate, with keepAlive set to true, before any request can be made.
     */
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

        httpClient=new HttpClient(mContext);
        httpClient.keepAlive=true;
        newPasswordEdit=(EditText)this.findViewById(R.id.etNewPayPwd);
        newPasswordConfirmEdit=(EditText)this.findViewById(R.id.etNewPayPwd2);
        smsCodeEdit=(EditText)this.findViewById(R.id.etPhoneSms);
        resetButton=((Button) this.findViewById(R.id.btnResetOk));
        getSmsButton=(TimeButton)this.findViewById(R.id.btnGetSms);

        // setTextBefore and setTextAfter return the button, so the calls chain; the length passed
        // is 60 * 1000 = 60000.
        getSmsButton.setTextBefore("获取验证码").setTextAfter("秒后重新获取").setLenght(60 * 1000);
        getSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断网络状态，如果有网络载入
                ConnectivityManager conn =  (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conn.getActiveNetworkInfo();
                // Without a connected network an alert is shown and the click returns before any
                // request.
                if (netInfo == null || !netInfo.isConnected()) {
                    new AlertDialog.Builder(mContext).setTitle("网络连接错误").setMessage("请先检查网络连接状况").create().show();
                    return;
                }

                String url = StaticUtil.API_URL;
                final Map<String,String> params = new HashMap <>();
                params.put("service","Common.SendVerifyCodeForResetPassword");

                httpClient.post(url, params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        // A 200 reply with code 1 gives a short toast, another code shows the
                        // server's message in an alert, and a null parse result only hides the
                        // loading dialog.
                        if (statusCode == 200) {
                            JSONObject json = JSON.parseObject(response);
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
                        // Failure shows the raw response text in an alert; onFinish runs
                        // afterwards and hides the dialog as well.
                        loading.hide();
                        new AlertDialog.Builder(mContext).setTitle("错误").setMessage(responseString).create().show();

                    }
                });
            }
        });

        // Submission is handled entirely by ResetLoginPasswordSubmitListener; this activity adds
        // no checks of its own before it.
        resetButton.setOnClickListener(new ResetLoginPasswordSubmitListener(this));
    }
}
