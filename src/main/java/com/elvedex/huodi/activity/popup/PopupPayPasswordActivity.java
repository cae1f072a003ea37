/*
 * Asks for a pay password and checks it with the server from a TextWatcher on PayPwdEditText. The
 * extras decide the mode: a non-empty orderId means confirming receipt of that order, isFromYouka
 * "1" changes the amount label and the success path, and otherwise a merchant payment check is
 * made. On server code 1 the activity either opens ShowAndSaveQrcodeActivity, opens
 * PaymentChargeActivity after setting result 1, or returns result 200 carrying the password, and
 * then finishes in each case. Any other answer or a failed request shows an alert, and a failure
 * also clears the field.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.activity.PaymentChargeActivity;
import com.elvedex.huodi.activity.ShowAndSaveQrcodeActivity;
import com.elvedex.huodi.ui.PayPwdEditText;
import com.elvedex.huodi.utils.StaticUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

public class PopupPayPasswordActivity extends BaseActivity {

    private TextView titleText, payNumText,payInfoText;
    private TextView forgotPwdButton;
    PayPwdEditText passwordEdit;
    /**
     * Non-empty means receipt confirmation for this order; null or empty means a merchant check
     * with no order_id sent.
     */
    String orderId;

    /**
     * Shared by the watcher's three callbacks: cleared in beforeTextChanged, set to the new text
     * in onTextChanged, then tested in afterTextChanged.
     */
    String emptyText = "";
    private LinearLayout payTipLayout;
    /**
     * Only the exact value "1" changes behavior; a missing or empty extra keeps it empty.
     */
    String fromYouka="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_pay_password);

        if(getIntent().getExtras()!=null){
            if(!TextUtils.isEmpty(getIntent().getStringExtra("isFromYouka"))){
                fromYouka=getIntent().getStringExtra("isFromYouka");
            }
        }

        ((LinearLayout) this.findViewById(R.id.topLayout)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Button closeButton = ((Button) this.findViewById(R.id.btnClose));

        closeButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        passwordEdit = (PayPwdEditText) this.findViewById(R.id.etPayPwd);
        titleText = ((TextView) this.findViewById(R.id.tv_box_title));
        payNumText = ((TextView) this.findViewById(R.id.tv_pay_num));
        forgotPwdButton = ((TextView) this.findViewById(R.id.btnForGotPwd));
        payTipLayout = ((LinearLayout)findViewById(R.id.layout_pay_tip_box));
        payInfoText=((TextView)this.findViewById(R.id.tv_pay_info));
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        String payNum = intent.getStringExtra("payNum");
        // An order check retitles the box and hides the pay tip; a merchant check keeps the tip
        // visible.
        if (!TextUtils.isEmpty(orderId)) {
            titleText.setText("输入支付密码确认收货");
            payTipLayout.setVisibility(View.GONE);
        } else {
            payTipLayout.setVisibility(View.VISIBLE);
        }
        //格式化数字
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // payNum must be present and numeric, or Float.valueOf throws; "#0.00" always keeps two
        // decimals and at least one integer digit, so "12.5" shows as 12.50 and "0.5" as 0.50,
        // with a currency sign prefixed only outside the isFromYouka "1" mode.
        if(fromYouka.equals("1")){
            payInfoText.setText("使用积分账户余额");
            payNumText.setText(""+decimalFormat.format(Float.valueOf(payNum)));
        }else {
            payNumText.setText("¥" + decimalFormat.format(Float.valueOf(payNum)));
        }
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                emptyText = "";
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emptyText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request is sent only when emptyText is empty while the field itself holds
                // text; with no connected network nothing is sent and no message is shown.
                if (emptyText.equals("") && !TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    // 判断网络状态，如果有网络载入
                    ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = conn.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        final String url = StaticUtil.API_URL;
                        Map<String, String> params = new HashMap <>();
                        // The merchant check sends only the service and the password; the order
                        // check also sends order_id.
                        if (TextUtils.isEmpty(orderId)) {
                            params.put("service", "Auth.CheckPayPasswordByMerchant");
                        } else {
                            params.put("service", "Auth.CheckPayPassword");
                            params.put("order_id", orderId);
                        }
                        params.put("password", passwordEdit.getText().toString());


                        httpClient.post(url, params, new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String response) {
                                // A null parse result only hides the loading dialog, with no
                                // alert.
                                if (statusCode == 200) {
                                    JSONObject json = JSON.parseObject(response);
                                    if (json == null) {
                                        loading.hide();
                                    } else if (json.getIntValue("code") == 1) {
                                        if (!TextUtils.isEmpty(orderId)) {
                                            Intent intent = new Intent(mContext, ShowAndSaveQrcodeActivity.class);
                                            intent.putExtra("pwd", passwordEdit.getText().toString());
                                            intent.putExtra("payType", "2");
                                            (mContext).startActivity(intent);
                                            finish();
                                        }else if(fromYouka.equals("1")){
                                            Intent intent = new Intent(mContext, PaymentChargeActivity.class);
                                            intent.putExtra("pwd", passwordEdit.getText().toString());
                                            setResult(1,intent);
                                            (mContext).startActivity(intent);
                                            finish();
                                        }
                                        else {
                                            // Default merchant path: no activity is started, and
                                            // the caller gets result code 200 with the password
                                            // under the "password" extra.
                                            Intent intent = new Intent();
                                            intent.putExtra("password", passwordEdit.getText().toString());
                                            setResult(200, intent);
                                            finish();
                                        }
                                    } else {
                                        new AlertDialog.Builder(mContext).setTitle("登录失败").setMessage(json.getString("message")).create().show();
                                    }

                                } else {
                                    new AlertDialog.Builder(mContext).setTitle("错误").setMessage(response).create().show();
                                }
                            }

                            // onFinish runs after success or failure, so the loading dialog is
                            // hidden on every completion.
                            @Override
                            public void onFinish() {
                                loading.hide();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                // The alert title depends on whether the failure text contains the
                                // server's wrong-password phrase; the field is then cleared so the
                                // user enters the password again from empty.
                                if(responseString.indexOf("密码错误") != -1){
                                    new AlertDialog.Builder(mContext).setTitle("警告").setMessage(responseString+"，请确认后再输入").create().show();
                                }else{
                                    new AlertDialog.Builder(mContext).setTitle("支付密码错误").setMessage(responseString).create().show();
                                }
                                passwordEdit.setText("");

                            }
                        });

                    }
                }
            }
        });
        // A second watcher from PayPasswordTextWatcher is registered after the checking one, so on
        // each edit its callbacks run after the matching ones above.
        passwordEdit.addTextChangedListener(new PayPasswordTextWatcher(this));
        forgotPwdButton.setOnClickListener(new TextView.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PopupPayPasswordActivity.this, PopupResetPayPasswordActivity.class);
                // The isFromYouka flag is forwarded so the reset popup runs in the same mode.
                if(fromYouka.equals("1")){
                    intent.putExtra("isFromYouka","1");
                }
                startActivity(intent);
            }
        });
    }
}
