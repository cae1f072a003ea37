/*
 * Resets the pay password in a popup whose get-code and submit buttons are each handled by a
 * listener object given this activity. An optional isFromYouka extra is stored in fromYouka, a
 * package-private field alongside the edit fields and httpClient. The top area and the close
 * button simply finish.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.TimeButton;

/**
 * Popup resetting the pay password via an SMS code (the fuel card's own when isFromYouka is "1"),
 * closing afterwards.
 */
public class PopupResetPayPasswordActivity extends BaseActivity {
    private Button resetButton;
    EditText newPayPwdEdit,smsCodeEdit;
    private TimeButton getSmsButton;
    /**
     * Its own client, created in onCreate with keepAlive on; inside this class it hides any
     * inherited httpClient.
     */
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
        // getExtras is checked first, and only a non-empty extra replaces the empty default, so
        // fromYouka is never null.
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

        // Same countdown setup as the login reset: the before and after texts are chained, with a
        // length of 60 * 1000 = 60000.
        getSmsButton.setTextBefore("获取验证码").setTextAfter("秒后重新获取").setLenght(60 * 1000);
        getSmsButton.setOnClickListener(new ResetPayPasswordSendCodeListener(this));

        resetButton.setOnClickListener(new ResetPayPasswordSubmitListener(this));
    }
}
